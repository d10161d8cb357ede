/*
 * Answers whether a flag, passed as an Object, is enabled.
 */
package unnamed;

public interface FlagCallbacks {
    boolean isEnabled(Object obj);
}
