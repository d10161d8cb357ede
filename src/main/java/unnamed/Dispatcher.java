package unnamed;

/** Delivers events (handed in by its owner). */
public interface Dispatcher {
    /**
     * Receives one event per call; what delivery means is up to the implementer.
     */
    void dispatch(Event event);
}
