/*
 * Declares one callback that is handed a RequestBuilder to fill in.
 */
package unnamed;

public interface RequestPopulator {
    void populateRequest(RequestBuilder builder);
}
