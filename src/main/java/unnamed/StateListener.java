/*
 * Declares one callback, onValue, that receives an untyped value.
 */
package unnamed;

public interface StateListener {
    void onValue(Object value);
}
