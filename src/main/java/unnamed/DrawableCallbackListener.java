/*
 * Told of a Drawable through onDrawableChanged, with the drawable passed in.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public interface DrawableCallbackListener {
    void onDrawableChanged(Drawable drawable);
}
