/*
 * Holds the request parcel that an AdLoadContext carries for an ad load.
 */
package unnamed;

public final class AdConfig {
    public final AdRequestParcel requestParcel;

    public AdConfig(AdRequestParcel requestParcel) {
        this.requestParcel = requestParcel;
    }
}
