/*
 * Empty callback interface that declares no methods for implementers.
 */
package unnamed;

public interface InstanceCallbacks {
}
