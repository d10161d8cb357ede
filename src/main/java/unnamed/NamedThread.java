package unnamed;

import android.os.HandlerThread;

/** A named looper thread (kind 1, the only kind started) at the given priority. */
public final class NamedThread extends HandlerThread {
    /**
     * The kind is not passed on; only name and priority reach the thread.
     */
    public NamedThread(int kind, String name, int priority) {
        super(name, priority);
    }
}
