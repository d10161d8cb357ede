/*
 * Receives any Throwable through handleError; the interface fixes no thread or order.
 */
package unnamed;

public interface ErrorCallback {
    void handleError(Throwable error);
}
