package unnamed;

/** A menu level that a hover opens items in and that a hover elsewhere closes. */
public final class Token {
    /**
     * A new Token starts not closed, with nothing opened.
     */
    public boolean closed;
    public Data opened;
}
