/*
 * isRtl is true only when the view's layout direction is right to left.
 */
package unnamed;

import android.view.View;

public final class LayoutUtils {
    public static boolean isRtl(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
