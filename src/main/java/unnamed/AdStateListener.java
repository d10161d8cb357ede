/*
 * Callback that receives an AdState holding whether an ad is loaded.
 */
package unnamed;

public interface AdStateListener {
    void onStateChanged(AdState state);
}
