/*
 * Callback that starts loading an ad request and returns its PendingResult.
 */
package unnamed;

public interface AsyncSupplier {
    PendingResult loadAdRequest();
}
