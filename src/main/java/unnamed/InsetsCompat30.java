package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/** The window insets control of a view, from API 30: its WindowInsetsController. */
public final class InsetsCompat30 {
    public final WindowInsetsController controller;

    public InsetsCompat30(View view) {
        // getWindowInsetsController needs API 30 and returns null while the view is not attached
        // to a window.
        this(view.getWindowInsetsController());
    }

    public InsetsCompat30(WindowInsetsController controller) {
        this.controller = controller;
    }
}
