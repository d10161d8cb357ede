// Stand-in for OneSignal's notification-prompt bookkeeping: b is set while the settings screen is
// open; c keeps the answer it is handed.
package com.onesignal;

public final class n {
    public static boolean b;
    public static Boolean accepted;

    public static void c(boolean accepted) {
        n.accepted = accepted;
    }
}
