package unnamed;

import java.util.concurrent.CompletableFuture;

/** A result that arrives later: a value or an error. */
public class PendingResult extends CompletableFuture<Object> {
    // Ends this result with the value, or with the error where there is one.
    public void settle(Object value, Throwable error) {
        // A null error means success, even when the value is null too.
        if (error == null) {
            complete(value);
        } else {
            completeExceptionally(error);
        }
    }
}
