/*
 * A marker interface with no methods; its implementers share only the type.
 */
package unnamed;

public interface ValueSupplier {
}
