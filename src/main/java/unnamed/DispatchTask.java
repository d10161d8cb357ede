package unnamed;

/** A delayed hover (kind 0): closes the level opened past the hovered one, then opens the item. */
public final class DispatchTask implements Runnable {
    private final Entry next;
    private final Data data;
    private final Token token;

    public DispatchTask(TypedWrapper owner, Entry next, Data data, Token token, int kind) {
        this.next = next;
        this.data = data;
        this.token = token;
    }

    @Override
    public void run() {
        // A null next means no deeper level is open, so only the open step happens.
        if (next != null) {
            next.token.closed = true;
        }
        token.opened = data;
    }
}
