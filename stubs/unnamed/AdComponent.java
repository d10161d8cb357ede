// Stands in for the ad network's component: its loader sends the request through the root.
package unnamed;

public final class AdComponent {
    public final SignalSpec spec;
    public final RequestConfig config;
    public final LazyProvider loaderProvider;

    public AdComponent(AdComponentRoot root, SignalSpec spec, RequestConfig config) {
        this.spec = spec;
        this.config = config;
        loaderProvider = new LazyProvider(() -> root.network.apply(this));
    }
}
