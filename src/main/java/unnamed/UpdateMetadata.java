/*
 * An empty class with no fields, which PendingUpdate holds beside its payload.
 */
package unnamed;

public final class UpdateMetadata {
}
