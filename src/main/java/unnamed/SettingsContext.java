package unnamed;

import android.content.Context;

/** Kind 0 opens the app's details settings, any other kind its notification settings. */
public final class SettingsContext implements Callback {
    public final int kind;
    public final Context context;

    /**
     * Every kind other than 0 means notification settings, not only 1.
     */
    public SettingsContext(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
