package unnamed;

/** The engine that a MediaEngine starts. */
public interface EngineInstance {
    /**
     * Any failure reaches the caller as a checked Exception.
     */
    void start() throws Exception;
}
