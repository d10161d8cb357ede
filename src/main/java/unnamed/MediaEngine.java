/*
 * Wraps an EngineInstance with an enabled flag that starts false. setEnabled changes the flag, and
 * nothing here starts the delegate.
 */
package unnamed;

public final class MediaEngine {
    public final EngineInstance delegate;
    public boolean enabled;

    public MediaEngine(EngineInstance delegate) {
        this.delegate = delegate;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
