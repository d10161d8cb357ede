package unnamed;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

/** The open menu levels, outermost first, and the handler their hover tasks run on. */
public final class Host {
    public final Handler handler;
    /**
     * Outermost first, so the last entry is the deepest open level.
     */
    public final List<Entry> entries = new ArrayList<>();

    public Host(Handler handler) {
        this.handler = handler;
    }
}
