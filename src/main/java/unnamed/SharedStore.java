/*
 * Holds one d instance in a final field, which TrackedEntry refers to.
 */
package unnamed;

import com.onesignal.d;

public final class SharedStore {
    public final d store;

    public SharedStore(d store) {
        this.store = store;
    }
}
