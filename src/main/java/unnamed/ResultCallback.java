/*
 * Declares one method that is handed an untyped result to apply.
 */
package unnamed;

public interface ResultCallback {
    void applyResult(Object result);
}
