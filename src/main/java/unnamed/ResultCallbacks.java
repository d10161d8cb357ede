/*
 * Declares one method, onResult, that receives an untyped result object.
 */
package unnamed;

public interface ResultCallbacks {
    void onResult(Object result);
}
