/*
 * Checked exception that wraps a media engine failure as its cause.
 */
package unnamed;

public final class MediaEngineException extends Exception {
    public MediaEngineException(Throwable cause) {
        super(cause);
    }
}
