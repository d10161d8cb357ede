/*
 * Holds the MediaEngine that a session works with, fixed at construction.
 */
package unnamed;

public final class EngineSession {
    public final MediaEngine engine;

    public EngineSession(MediaEngine engine) {
        this.engine = engine;
    }
}
