package unnamed;

/** Makes its instance on the first get and hands the same one back after. */
public final class LazyProvider {
    private final Callback2 factory;
    private Object instance;

    public LazyProvider(Callback2 factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (instance == null) {
            instance = factory.createInstance();
        }
        return instance;
    }
}
