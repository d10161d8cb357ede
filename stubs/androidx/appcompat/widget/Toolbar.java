// Stand-in for AppCompat's Toolbar: its menu providers (V.i) and its menu item listener (a0).
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.MenuItemCallbacks;

/**
 * Not a ViewGroup, unlike AppCompat's.
 */
public class Toolbar {
    public final MenuHost V = new MenuHost();
    public MenuItemCallbacks a0;

    public static final class MenuHost {
        public final CopyOnWriteArrayList<Object> i = new CopyOnWriteArrayList<>();
    }
}
