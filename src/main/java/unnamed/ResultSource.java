package unnamed;

/** A TaskHandle that its owner fails when a listener is notified of an error. */
public class ResultSource extends TaskHandle {
    /**
     * Returns false when the task is already done; the first outcome always stays.
     */
    public boolean trySetError(Exception e) {
        return completeExceptionally(e);
    }
}
