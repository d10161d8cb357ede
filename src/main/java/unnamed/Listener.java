/*
 * Takes int updates; the default update ignores them, so implementers override it only as needed.
 */
package unnamed;

public interface Listener {
    default void update(int value) {
    }
}
