/*
 * Static slot for one ApplicationInfo; it stays null until something assigns it.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

public final class AppInfoCache {
    public static ApplicationInfo applicationInfo;
}
