package unnamed;

/** Hands a held value to the listener given. */
public interface ListenerAction {
    /**
     * Takes the listener as Object; implementers cast it to the type they expect.
     */
    void dispatch(Object listener);
}
