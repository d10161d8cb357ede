/*
 * Dialog click handler whose mode picks between opening a system settings screen for this app and
 * only calling a static helper. The SettingsContext's kind then chooses the screen: app details
 * for kind 0, notification settings otherwise. Mode 0 builds and starts the Intent. Any other mode
 * starts nothing and calls only the helper that matches the kind.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.DeadSystemException;

public final class SettingsClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 launches a settings screen, and any other value only calls the helper for the kind.
     */
    public final int mode;
    /**
     * Declared as Callback, but every branch casts it to SettingsContext, the type the constructor
     * takes.
     */
    public final Callback target;

    public SettingsClickListener(SettingsContext settingsContext, int mode) {
        this.mode = mode;
        this.target = settingsContext;
    }

    @Override
    public final void onClick(
            DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                SettingsContext settingsContext = (SettingsContext) this.target;
                int kind = settingsContext.kind;
                Context context = settingsContext.context;
                switch (kind) {
                    case 0: {
                        // Kind 0 opens the app details screen, addressed by a package: URI built
                        // from this app's package name.
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.parse(CoreUtils.concat("package:", context.getPackageName())));
                        context.startActivity(intent);
                        com.onesignal.k.h(true, 2);
                        break;
                    }
                    default: {
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                        // NEW_TASK is needed because the stored context may not be an Activity.
                        // The package, and the uid when known, are sent under the older extra
                        // names as well as the platform's APP_PACKAGE extra.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("app_package", context.getPackageName());
                        // Cached application info; a dead system server leaves it unresolved
                        ApplicationInfo applicationInfo = AppInfoCache.applicationInfo;
                        if (applicationInfo == null) {
                            PackageManager packageManager = context.getPackageManager();
                            try {
                                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                                // The lookup is cached in a static field, so later clicks skip the
                                // PackageManager call.
                                AppInfoCache.applicationInfo = applicationInfo;
                            } catch (RuntimeException e) {
                                // Only a RuntimeException caused by DeadSystemException is
                                // absorbed; any other one is rethrown. The uid extra is then left
                                // out, but the screen still opens with the package name.
                                if (!(e.getCause() instanceof DeadSystemException)) {
                                    throw e;
                                }
                                applicationInfo = null;
                            } catch (PackageManager.NameNotFoundException e) {
                                applicationInfo = null;
                            }
                        }
                        if (applicationInfo != null) {
                            intent.putExtra("app_uid", applicationInfo.uid);
                        }
                        intent.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
                        context.startActivity(intent);
                        com.onesignal.n.b = true;
                        break;
                    }
                }
                return;
            }
            default:
                // Cancel path: nothing is launched, and only the helper for the kind is called.
                switch (((SettingsContext) this.target).kind) {
                    case 0:
                        com.onesignal.k.h(true, 2);
                        break;
                    default:
                        com.onesignal.n.c(false);
                        break;
                }
                return;
        }
    }
}
