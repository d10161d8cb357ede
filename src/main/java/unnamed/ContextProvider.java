package unnamed;

import javax.inject.Provider;

// Provides the context of an app instance.
public final class ContextProvider implements Provider {
    public final AppInstance holder;

    public ContextProvider(AppInstance holder) {
        this.holder = holder;
    }

    @Override
    public Object get() {
        // Returns the same context every time, with no check of the deleted flag.
        return holder.context;
    }
}
