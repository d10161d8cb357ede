// Stand-in for OneSignal's permission-prompt bookkeeping: keeps the last answer it is handed.
package com.onesignal;

public final class k {
    public static boolean fallbackToSettings;
    public static int result;

    public static void h(boolean fallbackToSettings, int result) {
        k.fallbackToSettings = fallbackToSettings;
        k.result = result;
    }
}
