package unnamed;

import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultViewWalker implements ViewWalker {
    // Adds the view's JSON to its parent's "children" and walks on into the view's own children.
    public void visit(View view, ViewNodeProcessor processor, JSONObject parent, boolean byZ) {
        JSONObject json = processor.getViewInfoJson(view);
        // The children array is created on first use, so a parent without children has no such
        // key.
        JSONArray children = parent.optJSONArray("children");
        try {
            if (children == null) {
                children = new JSONArray();
                parent.put("children", children);
            }
        } catch (JSONException e) {
            // The key is a fixed non-null string; this wrapping keeps the exception unchecked for
            // callers.
            throw new IllegalStateException(e);
        }
        children.put(json);
        // byZ fills both flags; the processor decides what each one means.
        processor.traverseChildren(view, json, this, byZ, byZ);
    }
}
