/*
 * Checked exception that EngineStarter.startEngine throws, with the failure as its cause.
 */
package unnamed;

public final class EngineStartException extends Exception {
    public EngineStartException(Throwable cause) {
        super(cause);
    }
}
