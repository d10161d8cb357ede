/*
 * Declares a single signal callback that takes no arguments and returns nothing.
 */
package unnamed;

public interface SignalCallbacks {
    void signal();
}
