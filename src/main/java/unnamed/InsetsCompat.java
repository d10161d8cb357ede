package unnamed;

import android.view.View;

/** The window insets control of a view, before API 30. */
public final class InsetsCompat {
    /**
     * Before API 30 there is no controller, so the view itself is kept.
     */
    public final View view;

    public InsetsCompat(View view) {
        this.view = view;
    }
}
