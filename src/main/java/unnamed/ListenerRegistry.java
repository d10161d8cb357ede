/*
 * A HashSet of ResultSource listeners, with a separate lock object for synchronizing access to it.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ListenerRegistry {
    public final Object lock = new Object();
    public final Set<ResultSource> listeners = new HashSet<>();
}
