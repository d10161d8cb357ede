package unnamed;

/** A device service that answers with the advertising id. */
public interface AdIdService {
    /**
     * Answers asynchronously; the id is available once the result completes.
     */
    PendingResult getAdId(AdIdRequest request);
}
