package unnamed;

// The answer of the ad-config request: successful for HTTP 2xx, with the body to read.
public final class ConfigResult {
    public final boolean successful;
    /**
     * Null whenever successful is false.
     */
    public final Response body;

    public ConfigResult(boolean successful, Response body) {
        this.successful = successful;
        this.body = body;
    }
}
