/*
 * Empty marker interface for components, implemented by AdComponentRoot.
 */
package unnamed;

public interface ComponentProvider {
}
