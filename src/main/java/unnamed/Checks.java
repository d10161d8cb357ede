/*
 * Error and null-check helpers. createError builds an ApiException whose message is the code, a
 * colon and the message, so 7 and "x" give "7: x", and attaches the cause. checkNotNull throws
 * NullPointerException carrying the name.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

import java.util.Objects;

public final class Checks {
    public static ApiException createError(int code, String message, Throwable cause) {
        ApiException error = new ApiException(new Status(code, message));
        error.initCause(cause);
        return error;
    }

    public static void checkNotNull(Object value, String name) {
        Objects.requireNonNull(value, name);
    }
}
