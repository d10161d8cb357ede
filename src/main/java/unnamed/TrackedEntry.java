/*
 * An EntryValue that holds a SharedStore, two d instances and an int kind, all final and set once.
 */
package unnamed;

import com.onesignal.d;

public final class TrackedEntry implements EntryValue {
    public final SharedStore store;
    public final d first;
    public final d second;
    public final int kind;

    public TrackedEntry(SharedStore store, d first, d second, int kind) {
        this.store = store;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
