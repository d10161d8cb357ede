/*
 * Wraps a WindowInsets and reads insets out of it. getInsets copies the Insets for a type mask
 * into an InsetValues, and getBottomInset reads only the system bars' bottom. Both rely on
 * WindowInsets APIs from API 30.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class InsetsSnapshot {
    public final WindowInsets insets;

    public InsetsSnapshot(WindowInsets insets) {
        this.insets = insets;
    }

    public InsetValues getInsets(int typeMask) {
        Insets i = insets.getInsets(typeMask);
        return new InsetValues(i.left, i.top, i.right, i.bottom);
    }

    public int getBottomInset() {
        return insets.getInsets(WindowInsets.Type.systemBars()).bottom;
    }
}
