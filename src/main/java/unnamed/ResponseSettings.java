/*
 * Pairs an int status code with a timestamp in milliseconds, both final and set once.
 */
package unnamed;

public final class ResponseSettings {
    public final int statusCode;
    public final long timestampMillis;

    public ResponseSettings(int statusCode, long timestampMillis) {
        this.statusCode = statusCode;
        this.timestampMillis = timestampMillis;
    }
}
