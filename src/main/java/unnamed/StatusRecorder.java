/*
 * Collects int codes into a list under a shared lock, beside a last-timestamp field.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StatusRecorder {
    public final Object lock = new Object();
    public final List<Integer> codes = new ArrayList<>();
    public long lastTimestamp;

    public void recordCode(int code) {
        // ArrayList is not thread-safe, so each add holds the lock, and any reader of codes needs
        // the same lock.
        synchronized (lock) {
            codes.add(code);
        }
    }
}
