/*
 * Forwards each advertising-id request straight to its AdIdService and returns that service's
 * pending result unchanged.
 */
package unnamed;

public final class AdIdClient {
    public final AdIdService service;

    public AdIdClient(AdIdService service) {
        this.service = service;
    }

    public PendingResult fetch(AdIdRequest request) {
        return service.getAdId(request);
    }
}
