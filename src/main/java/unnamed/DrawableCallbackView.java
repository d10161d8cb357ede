/*
 * Abstract drawable that also acts as a drawable callback, leaving change handling to subclasses.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class DrawableCallbackView extends Drawable implements Drawable.Callback, DrawableCallbackListener {
    public abstract void onDrawableChanged(Drawable drawable);
}
