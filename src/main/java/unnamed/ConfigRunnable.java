package unnamed;

import android.widget.TextView;

import app.tunnel.slowdns.R;

import com.tknetwork.tunnel.ui.OpenVPNClient;

import org.json.JSONObject;

// Shows the outcome of the ad-config request on the UI thread: 11 applied, 12 exception, 13 failed result.
public final class ConfigRunnable implements Runnable {
    public final TypedWrapper wrapper;
    public final int kind;
    public final Object value;

    public ConfigRunnable(TypedWrapper wrapper, int kind, Object value) {
        this.wrapper = wrapper;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        // The wrapper's target must be an OpenVPNClient, or this cast throws ClassCastException.
        OpenVPNClient client = (OpenVPNClient) wrapper.target;
        switch (kind) {
            case 11:
                // The ad networks are not rebuilt; the placeholder names the one serving the banner.
                TextView banner = client.findViewById(R.id.banner);
                // The value must be the parsed config JSONObject. A missing "banner" key gives an
                // empty string.
                banner.setText(OpenVPNClient.useAdmobBanner ? "Admob" : ((JSONObject) value).optString("banner"));
                break;
            // The value must be an Exception, and its message may be null.
            case 12:
                client.showMessage(((Exception) value).getMessage());
                break;
            // Every kind other than 11 or 12 lands here, and the value is ignored.
            default:
                client.showMessage("The ad config could not be loaded");
        }
    }
}
