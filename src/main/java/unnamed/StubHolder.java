package unnamed;

import android.os.IBinder;

/** A service's binder and the interface descriptor its transactions carry. */
public final class StubHolder {
    public final String descriptor;
    public final IBinder binder;

    /**
     * Pairs a binder with its descriptor; neither is checked here.
     */
    public StubHolder(String descriptor, IBinder binder) {
        this.descriptor = descriptor;
        this.binder = binder;
    }
}
