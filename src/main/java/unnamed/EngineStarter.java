/*
 * Starts an engine, enabled or not, with a context and callbacks; it may throw
 * EngineStartException.
 */
package unnamed;

import android.content.Context;

public interface EngineStarter {
    void startEngine(boolean enabled, Context context, EngineCallbacks callbacks) throws EngineStartException;
}
