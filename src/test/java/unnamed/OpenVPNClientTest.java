/*
 * Robolectric tests that drive the OpenVPNClient activity through its add-tweak dialog and its
 * remote ad-config load. `add` opens the dialog and fills fields by position from `IDS`. It then
 * picks the type, turns on the custom SSL port switch and confirms. `pref` reads back what the
 * activity stored in the "settings" preferences. `loadsAdConfig` runs a local HttpServer. Its
 * handler answers with whatever `code` and `body` hold, and `ad` sets these before each fresh
 * launch of the activity.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import app.tunnel.slowdns.R;

import com.sun.net.httpserver.HttpServer;
import com.tknetwork.tunnel.ui.OpenVPNClient;

import java.io.File;
import java.net.InetSocketAddress;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OpenVPNClientTest {
    /**
     * Value i passed to `add` goes into the field at `IDS[i]`, so a call with fewer values leaves
     * the later fields unset.
     */
    static final int[] IDS = {R.id.name, R.id.payload, R.id.proxy_host, R.id.proxy_port, R.id.sni, R.id.hysteria,
            R.id.v2ray, R.id.dnstt_key, R.id.dnstt_dns, R.id.dnstt_ns};
    /**
     * The activity under test, replaced by each `setupActivity` call.
     */
    OpenVPNClient a;
    Dialog d;
    /**
     * Volatile because the HttpServer thread reads these while the test thread writes them between
     * launches.
     */
    volatile int code;
    volatile String body;

    /**
     * `t` is the position chosen in the type spinner. `v` holds field texts in `IDS` order. After
     * the add click, `d` still refers to this dialog, so callers can check whether it closed.
     */
    void add(int t, String... v) {
        a.findViewById(R.id.add_tweak).performClick();
        // Clicking `add_tweak` is what shows the dialog, so the latest dialog is the one just
        // opened.
        d = ShadowDialog.getLatestDialog();
        for (int i = 0; i < v.length; i++) ((TextView) d.findViewById(IDS[i])).setText(v[i]);
        ((Spinner) d.findViewById(R.id.type)).setSelection(t);
        ((Switch) d.findViewById(R.id.custom_ssl_port)).setChecked(true);
        d.findViewById(R.id.add).performClick();
    }

    /**
     * Gives null when the activity never stored the key.
     */
    String pref(String k) {
        return a.getSharedPreferences("settings", 0).getString(k, null);
    }

    @Test
    public void addsEachType() throws Exception {
        a = Robolectric.setupActivity(OpenVPNClient.class);
        // Columns are: spinner position, JSON array the entry lands in, expected TunnelType, key
        // checked on the entry, its expected text, preference key (null to skip) and expected
        // preference. For example, position 0 goes to "Networks" with TunnelType 2, stores
        // ProxySettings as {"Squid":"h0","Port":"80"} and saves "h0" under CustomTweakProxy.
        Object[][] cases = {
                {6, "SSLNetworks", 8, "Payload", "v6", "CustomTweakEdit", "v6"},
                {0, "Networks", 2, "ProxySettings", "{\"Squid\":\"h0\",\"Port\":\"80\"}", "CustomTweakProxy", "h0"},
                {2, "Networks", 5, "CustomSSLPort", "443", "CustomTweakEdit", "p2"},
                {1, "Networks", 3, "SNIHost", "s1", "CustomTweakEdit", "s1"},
                {5, "Networks", 6, "Payload", "y5", "CustomTweakEdit", "y5"},
                {3, "Networks", 7, "Info", "WIFI AND DATA", null, null},
                {4, "Networks", 0, "Info", "WIFI AND DATA", null, null},
                {7, "SSLNetworks", 9, "Dnsttkey", "k7", "CustomDnsttnsEdit", "n7"}};
        for (Object[] c : cases) {
            int t = (int) c[0];
            String[] v = new String[10];
            // Each field gets a letter from the string plus the type number. For t = 0 this gives
            // t0, p0, h0, 80, s0, …, so the proxy port reads "80" and the expected values in the
            // case table can be derived from it.
            for (int i = 0; i < 10; i++) v[i] = "tph8syvkdn".charAt(i) + "" + t;
            // The payload gets surrounding whitespace. Case 2 expects the preference "p2", so the
            // activity is expected to trim it before storing.
            v[1] = "\n " + v[1] + " \r\n";
            add(t, v);
            JSONArray list = a.getServersJson().getJSONArray((String) c[1]);
            // The entry just added must be the last one in its array.
            JSONObject e = list.getJSONObject(list.length() - 1);
            assertEquals(v[0], e.getString("Name"));
            // `c[2]` is an Integer, so the stored TunnelType must be a number, not its string
            // form.
            assertEquals(c[2], e.get("TunnelType"));
            // The value is compared as text, so a nested JSON object must match key order too
            // (Squid before Port).
            assertEquals(c[4], e.get((String) c[3]).toString());
            if (c[5] != null) assertEquals(c[6], pref((String) c[5]));
            assertFalse(d.isShowing());
            // The new tweak's name is expected to become the selected server.
            assertEquals(v[0], a.serverSpinner.getSelectedItem());
        }
        // After all eight cases there must be exactly eight servers, so a fresh launch is expected
        // to start with none.
        assertEquals(8, a.serverList.size());
        assertTrue(ShadowToast.showedToast("Added Tweak Successfully!"));
    }

    @Test
    public void rejectsEmptyFields() {
        a = Robolectric.setupActivity(OpenVPNClient.class);
        // An empty name is rejected before the other fields are checked.
        add(0, "", "p", "h", "8");
        assertTrue(ShadowToast.showedToast("Tweak Name is empty"));
        // A payload of only whitespace counts as empty; the toast text is matched exactly as
        // written.
        add(0, "x", " \n", "h", "8");
        assertTrue(ShadowToast.showedToast("Pleass full fill the fields"));
        // A rejected add leaves the dialog open.
        assertTrue(d.isShowing());
        // Neither rejected add may write the servers file.
        assertFalse(new File(a.getFilesDir(), "Servers.js").exists());
    }

    /**
     * Sets the server's reply, then launches a fresh activity, which starts the load. It polls up
     * to 500 times, 10 ms apart (about 5 s), until the banner text leaves "Banner" or a new toast
     * appears. Each pass idles the main looper so results posted from the background run. It
     * returns the banner text.
     */
    String ad(int c, String b) throws Exception {
        code = c;
        body = b;
        int n = ShadowToast.shownToastCount();
        a = Robolectric.setupActivity(OpenVPNClient.class);
        TextView t = a.findViewById(R.id.banner);
        for (int i = 0; i < 500 && t.getText().toString().equals("Banner") && ShadowToast.shownToastCount() == n; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return t.getText().toString();
    }

    @Test
    public void loadsAdConfig() throws Exception {
        // Port 0 lets the system pick a free port, read back from `getAddress()` below.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The handler reads `code` and `body` per request, so each `ad` call can change the reply
        // without restarting the server.
        s.createContext("/", x -> {
            byte[] b = body.getBytes();
            x.sendResponseHeaders(code, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        // `commit()` writes synchronously, so the URL is stored before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit()
                .putString("ad_config_url", "http://127.0.0.1:" + s.getAddress().getPort() + "/").commit();
        assertEquals("Admob", ad(200, "{\"banner\":\"Admob\",\"interstitial\":\"Meta\",\"rewarded\":\"Admob\"}"));
        // The flags are static, so they keep their values across the activity launches within this
        // test.
        assertTrue(OpenVPNClient.useAdmobRewarded && !OpenVPNClient.useAdmobInterstitial);
        assertEquals("Meta", ad(200, "{\"banner\":\"Meta\",\"interstitial\":\"Admob\",\"rewarded\":\"Meta\"}"));
        assertFalse(OpenVPNClient.useAdmobBanner);
        // With "rewarded" missing, the banner stays "Banner" and the org.json message is toasted,
        // so one missing key rejects the whole config.
        assertEquals("Banner", ad(200, "{\"banner\":\"Meta\",\"interstitial\":\"Admob\"}"));
        assertEquals("No value for rewarded", ShadowToast.getTextOfLatestToast());
        // A non-200 status gives the generic failure toast and leaves the banner unchanged.
        assertEquals("Banner", ad(500, "x"));
        assertEquals("The ad config could not be loaded", ShadowToast.getTextOfLatestToast());
        s.stop(0);
    }
}
