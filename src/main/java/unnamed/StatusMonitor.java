package unnamed;

import java.util.regex.Pattern;

public final class StatusMonitor {
    // An error message that is a status line; group 1 is the code.
    public static final Pattern STATUS_PATTERN = Pattern.compile("HTTP status (\\d+)");
    /**
     * The pattern needs that exact case and spacing; its digits may exceed what an int holds.
     */
    public final StatusRecorder recorder;

    public StatusMonitor(StatusRecorder recorder) {
        this.recorder = recorder;
    }
}
