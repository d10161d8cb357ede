package unnamed;

// A client of a Play services API.
public interface ServiceClient {
    void ensureReady();

    /**
     * The version an availability check compares against for this client.
     */
    int getMinVersion();
}
