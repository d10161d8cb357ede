/*
 * Mutable record for one activity: an id, an owner, counters, flags and a priority, with current
 * and target lifecycle states that both start at RESUMED.
 */
package unnamed;

public final class ActivityRecord {
    public int attempts;
    public int flags;
    public int id;
    public ActivityOwner owner;
    public int priority;
    public LifecycleState currentState;
    public LifecycleState targetState;

    public int retryCount;

    public ActivityRecord(int id, ActivityOwner owner) {
        this.id = id;
        this.owner = owner;
        this.currentState = LifecycleState.RESUMED;
        this.targetState = LifecycleState.RESUMED;
    }
}
