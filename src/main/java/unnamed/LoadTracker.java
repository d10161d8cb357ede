/*
 * Holds the AdState, with its loaded flag, fixed at construction.
 */
package unnamed;

public final class LoadTracker {
    public final AdState status;

    public LoadTracker(AdState status) {
        this.status = status;
    }
}
