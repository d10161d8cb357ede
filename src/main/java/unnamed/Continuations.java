package unnamed;

/**
 * Holds shared Continuation constants and has no instance state.
 */
public final class Continuations {
    // Passes the finished task on, so the continued task ends as it did.
    public static final Continuation FORWARD = task -> task;
}
