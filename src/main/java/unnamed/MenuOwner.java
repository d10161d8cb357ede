package unnamed;

import android.view.MenuItem;

/** Owns a menu and hands its selections to the window's callback. */
public final class MenuOwner {
    public final Callback callback;

    public MenuOwner(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        /**
         * featureId names the window panel, as in Window.Callback.
         */
        boolean onMenuItemSelected(int featureId, MenuItem item);
    }
}
