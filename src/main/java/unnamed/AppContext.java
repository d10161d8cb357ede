package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/** The app's context, whatever context it is built from. */
public final class AppContext extends ContextWrapper {
    public AppContext(Context context) {
        // Keeps only the application context, so no activity is held through this wrapper.
        super(context.getApplicationContext());
    }
}
