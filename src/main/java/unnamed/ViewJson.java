/*
 * Builds a JSON object holding the x, y, width and height of a rectangle.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewJson {
    public static JSONObject boundsJson(int x, int y, int width, int height) {
        try {
            return new JSONObject().put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            // The keys are non-null literals and the values are ints, so no failure is expected
            // here; the checked exception is rethrown as an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
