/*
 * Holds the device's API level, read once from Build.VERSION when the class loads.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo {
    public static final int SDK_INT = Build.VERSION.SDK_INT;
}
