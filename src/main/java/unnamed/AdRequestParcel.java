/*
 * Empty type passed as the request through AdConfig, the builder and AsyncTransform.
 */
package unnamed;

public final class AdRequestParcel {
}
