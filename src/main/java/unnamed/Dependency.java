/*
 * Empty marker interface; ContextDependent pairs one with a Context.
 */
package unnamed;

public interface Dependency {
}
