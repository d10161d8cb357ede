/*
 * A named instance with its context. Once deleted is set, ensureActive throws
 * IllegalStateException naming the instance.
 */
package unnamed;

import android.content.Context;
import android.util.Base64;

public final class AppInstance {
    public final Context context;
    public final String name;
    public boolean deleted;

    public AppInstance(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public void ensureActive() {
        if (deleted) {
            throw new IllegalStateException("AppInstance " + name + " was deleted");
        }
    }

    // The name made safe for a file name
    public String getPersistenceKey() {
        // Uses the URL-safe alphabet with no padding or wrapping, so the name "ab" gives "YWI";
        // getBytes uses the platform default charset.
        return Base64.encodeToString(name.getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
