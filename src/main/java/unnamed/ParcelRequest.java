package unnamed;

/** A request sent as a parcel to the service behind its stub. */
public final class ParcelRequest implements Request {
    private final StubHolder stub;

    /**
     * The stub supplies both the binder to call and its descriptor.
     */
    public ParcelRequest(StubHolder stub) {
        this.stub = stub;
    }

    public StubHolder getStub() {
        return stub;
    }
}
