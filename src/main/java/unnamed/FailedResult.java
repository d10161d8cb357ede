/*
 * A PendingResult that is already completed with the given error when constructed.
 */
package unnamed;

public final class FailedResult extends PendingResult {
    public FailedResult(Throwable error) {
        completeExceptionally(error);
    }
}
