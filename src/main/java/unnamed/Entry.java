package unnamed;

/** An open menu level. */
public final class Entry {
    /**
     * The level's token; DispatchTask marks it closed when a newer hover runs.
     */
    public final Token token;

    public Entry(Token token) {
        this.token = token;
    }
}
