package unnamed;

public final class RequestBuilder {
    public ProtoMessage instance;
    private boolean copied;

    /**
     * The message is kept as given until ensureMutable first runs.
     */
    public RequestBuilder(ProtoMessage message) {
        instance = message;
    }

    // The message may be shared, so it is copied once, before the first change.
    public void ensureMutable() {
        if (!copied) {
            instance = instance.copy();
            copied = true;
        }
    }
}
