package unnamed;

/** Makes an instance of the type that it was built for. */
public interface Callback2 {
    Object createInstance();
}
