package unnamed;

import android.os.ext.SdkExtensions;

public final class SdkVersions {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final SdkVersions INSTANCE = new SdkVersions();

    // The device's ad services extension version, 0 where it has none.
    public int extensionVersion() {
        return SdkExtensions.getExtensionVersion(SdkExtensions.AD_SERVICES);
    }
}
