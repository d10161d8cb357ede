/*
 * Declares startThread, which takes a thread name and returns a boolean.
 */
package unnamed;

public interface StringCallbacks {
    boolean startThread(String name);
}
