// Stands in for the device's modern ad-id service: answers with the id it keeps for this device.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ModernAdIdService implements AdIdService {
    public final Context context;
    public final String store;

    public ModernAdIdService(Context context) {
        this(context, "modern_ad_id");
    }

    ModernAdIdService(Context context, String store) {
        this.context = context;
        this.store = store;
    }

    @Override
    public PendingResult getAdId(AdIdRequest request) {
        SharedPreferences prefs = context.getSharedPreferences(store, Context.MODE_PRIVATE);
        String id = prefs.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("id", id).apply();
        }
        PendingResult result = new PendingResult();
        result.complete(id);
        return result;
    }
}
