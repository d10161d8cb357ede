/*
 * Receives an ApiException, which carries its Status, through onError.
 */
package unnamed;

public interface ErrorListener {
    void onError(ApiException error);
}
