package unnamed;

import com.google.android.gms.common.api.Status;

/** A failed API call, with the status that it ended on. */
public class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        // The message reads as code, a colon and the text, e.g. "7: timeout".
        super(status.code + ": " + status.message);
        this.status = status;
    }
}
