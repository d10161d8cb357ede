/*
 * Declares one method, apply, that receives an untyped payload.
 */
package unnamed;

public interface UpdateReceiver {
    void apply(Object payload);
}
