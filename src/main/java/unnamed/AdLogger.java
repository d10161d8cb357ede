package unnamed;

import android.util.Log;

public final class AdLogger {
    /**
     * Shared by every call, and splits on the newline character only.
     */
    public static final TextSplitter splitter = new TextSplitter(new TypedHolder(0, "\n"));

    // Logs each line of the message on its own.
    public static void debug(String message) {
        for (String line : splitter.split(message)) {
            Log.d("Ads", line);
        }
    }
}
