/*
 * Turns an AdRequestParcel into a PendingResult for the requested ad.
 */
package unnamed;

public interface AsyncTransform {
    PendingResult requestAd(AdRequestParcel request);
}
