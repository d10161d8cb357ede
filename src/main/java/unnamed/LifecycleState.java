package unnamed;

/** The states of an activity's life. */
public enum LifecycleState {
    /**
     * Declared in lifecycle order, so comparing ordinals follows that order.
     */
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
