/*
 * Holds an IBinder for messaging, fixed at construction.
 */
package unnamed;

import android.os.IBinder;

public final class CompatMessenger {
    public final IBinder binder;

    public CompatMessenger(IBinder binder) {
        this.binder = binder;
    }
}
