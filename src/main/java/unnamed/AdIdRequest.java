/*
 * Fixed request for an advertising id: the SDK name and a recordObservation flag, both set at
 * construction.
 */
package unnamed;

public final class AdIdRequest {
    public final String sdkName;
    public final boolean recordObservation;

    public AdIdRequest(String sdkName, boolean recordObservation) {
        this.sdkName = sdkName;
        this.recordObservation = recordObservation;
    }
}
