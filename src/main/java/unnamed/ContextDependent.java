/*
 * Pairs a Context with a Dependency, both fixed at construction, so the two travel together.
 */
package unnamed;

import android.content.Context;

public final class ContextDependent {
    public final Context context;
    public final Dependency dependency;

    public ContextDependent(Context context, Dependency dependency) {
        this.context = context;
        this.dependency = dependency;
    }
}
