// Stands in for the device's legacy ad-id service: the modern stand-in over its own id store.
package unnamed;

import android.content.Context;

public final class LegacyAdIdService extends ModernAdIdService {
    public LegacyAdIdService(Context context) {
        super(context, "legacy_ad_id");
    }
}
