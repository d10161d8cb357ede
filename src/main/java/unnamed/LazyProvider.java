package unnamed;

import javax.inject.Provider;

/** Makes its instance on the first get and hands the same one back after. */
public final class LazyProvider {
    private final Provider factory;
    private Object instance;

    public LazyProvider(Provider factory) {
        this.factory = factory;
    }

    /**
     * Synchronized so two threads never both call the factory. A null from the factory is asked
     * again on the next get.
     */
    public synchronized Object get() {
        if (instance == null) {
            instance = factory.get();
        }
        return instance;
    }
}
