/*
 * Holds the ScheduledRefresher that it controls in one final field.
 */
package unnamed;

public final class RefreshController {
    public final ScheduledRefresher refresher;

    public RefreshController(ScheduledRefresher refresher) {
        this.refresher = refresher;
    }
}
