/*
 * An unchecked exception with an optional message, which is passed unchanged to RuntimeException.
 */
package unnamed;

public final class ResultException extends RuntimeException {
    public ResultException() {
    }

    public ResultException(String message) {
        super(message);
    }
}
