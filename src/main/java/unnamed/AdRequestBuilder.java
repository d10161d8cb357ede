/*
 * Mutable builder whose public fields are set one by one; build then snapshots them into an
 * immutable Request. Later changes to the builder don't reach a Request already built, but the
 * parcel and extras objects are shared by reference, not copied.
 */
package unnamed;

public final class AdRequestBuilder {
    public String adUnitId;
    public AdRequestParcel requestParcel;
    public ExtrasBundle extras;
    public boolean enabled;

    public Request build() {
        return new Request(this);
    }

    /** The built request: the builder's values, fixed. */
    public static final class Request {
        public final String adUnitId;
        public final AdRequestParcel requestParcel;
        public final ExtrasBundle extras;
        public final boolean enabled;

        Request(AdRequestBuilder builder) {
            adUnitId = builder.adUnitId;
            requestParcel = builder.requestParcel;
            extras = builder.extras;
            enabled = builder.enabled;
        }
    }
}
