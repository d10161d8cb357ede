package unnamed;

/**
 * Root of the ad component tree; it holds the network call that every request goes through.
 */
public final class AdComponentRoot implements ComponentProvider {
    // The top component, which is its own root.
    public final AdComponentRoot root = this;
    // Sends an AdComponent's request to the ad network and answers with a PendingResult.
    public final MappingFunction network;

    public AdComponentRoot(MappingFunction network) {
        this.network = network;
    }
}
