/*
 * Declares one method that takes a view and its insets and returns insets.
 */
package unnamed;

import android.view.View;

public interface WindowInsetsListener {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
