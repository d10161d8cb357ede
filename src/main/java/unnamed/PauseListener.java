/*
 * Declares a single onPause callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface PauseListener {
    void onPause();
}
