package unnamed;

import java.util.function.Supplier;

/** Holds the client that fetches the app set id. */
public final class Component {
    /**
     * The task is obtained only when get is called on the supplier.
     */
    public final Supplier<Task> client;

    public Component(Supplier<Task> client) {
        this.client = client;
    }
}
