/*
 * Holds a reference count for an engine that starts at the value given. release lowers it by one
 * under the References lock, and nothing here acts when the count reaches zero.
 */
package unnamed;

public final class EngineHolder {
    public final References references;

    public EngineHolder(int count) {
        references = new References(count);
    }

    /** The count of references held to the engine. */
    public static final class References {
        public int count;

        References(int count) {
            this.count = count;
        }

        public synchronized void release() {
            count--;
        }
    }
}
