/*
 * A marker interface with no methods, which ViewNodeProcessor takes when it walks child views.
 */
package unnamed;

public interface ViewWalker {
}
