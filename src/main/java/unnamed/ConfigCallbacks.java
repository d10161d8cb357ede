/*
 * Receives the ConfigResult of the ad-config request through handleConfigResult.
 */
package unnamed;

public interface ConfigCallbacks {
    void handleConfigResult(ConfigResult result);
}
