/*
 * Holds an UpdateMetadata and an untyped payload in final fields that the constructor sets once.
 */
package unnamed;

public final class PendingUpdate {
    public final UpdateMetadata metadata;
    public final Object payload;

    public PendingUpdate(UpdateMetadata metadata, Object payload) {
        this.metadata = metadata;
        this.payload = payload;
    }
}
