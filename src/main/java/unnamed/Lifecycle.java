/*
 * Has one callback, onCleared, which takes no arguments and returns nothing.
 */
package unnamed;

public interface Lifecycle {
    void onCleared();
}
