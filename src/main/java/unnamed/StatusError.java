/*
 * An ApiException made from a Status, which is passed to the superclass as it is.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class StatusError extends ApiException {
    public StatusError(Status status) {
        super(status);
    }
}
