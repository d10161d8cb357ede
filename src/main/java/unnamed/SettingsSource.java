/*
 * Declares one method that returns the app settings JSON as an untyped object.
 */
package unnamed;

public interface SettingsSource {
    Object getAppSettingsJson();
}
