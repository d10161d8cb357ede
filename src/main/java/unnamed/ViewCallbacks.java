/*
 * Declares one callback that is handed a View to hide.
 */
package unnamed;

import android.view.View;

public interface ViewCallbacks {
    void hideView(View view);
}
