/*
 * Holds one current value, which is fixed when the snapshot is created.
 */
package unnamed;

public final class StateSnapshot {
    public final Object currentValue;

    public StateSnapshot(Object currentValue) {
        this.currentValue = currentValue;
    }
}
