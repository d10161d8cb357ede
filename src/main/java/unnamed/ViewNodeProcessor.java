package unnamed;

import android.view.View;

import org.json.JSONObject;

/** Describes a view as JSON and walks its children. */
public interface ViewNodeProcessor {
    JSONObject getViewInfoJson(View view);

    /**
     * Adds to the JSON passed in rather than returning a new object.
     */
    void traverseChildren(View view, JSONObject json, ViewWalker walker, boolean byZ, boolean nestedByZ);
}
