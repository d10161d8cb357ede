package unnamed;

import android.view.MenuItem;

/** Callbacks of a menu's items: hover and selection. */
public interface MenuItemCallbacks {
    /**
     * The token identifies the menu level, and data is the hovered item.
     */
    void scheduleNext(Token token, Data data);

    void removeItemCallbacks(Token token, MenuItem menuItem);

    boolean handleMenuItem(MenuItem menuItem);
}
