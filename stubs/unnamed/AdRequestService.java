// Stands in for the ad network's request service: keeps each request and caller, answers later.
package unnamed;

public final class AdRequestService {
    public AdRequestParcel request;
    public int uid;
    public PendingResult result;

    // The result stays pending until the network side settles it.
    public PendingResult requestAd(AdRequestParcel request, int uid) {
        this.request = request;
        this.uid = uid;
        result = new PendingResult();
        return result;
    }
}
