/*
 * Empty marker interface for entry values; it declares no methods.
 */
package unnamed;

public interface EntryValue {
}
