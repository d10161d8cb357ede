/*
 * Builds the launcher screen: a spinner of servers read from Servers.js in the app's files
 * directory, an add-tweak dialog, and a background fetch of the ad config. onCreate finds the
 * spinner before reloadServerList fills it. It then hands the fetch's ConfigResult, from the
 * worker thread, to a TypedWrapper over this activity.
 */
package com.tknetwork.tunnel.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import app.tunnel.slowdns.R;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ConfigResult;
import unnamed.Response;
import unnamed.TweakAddListener;
import unnamed.TypedWrapper;

// The launcher screen: the server list, the add-tweak dialog and the ad config.
public final class OpenVPNClient extends Activity {
    /**
     * Static and false until assigned; ConfigRunnable reads useAdmobBanner to pick the banner
     * text.
     */
    public static boolean useAdmobBanner;
    public static boolean useAdmobInterstitial;
    public static boolean useAdmobRewarded;
    public SharedPreferences.Editor prefsEditor;
    /**
     * Networks entries come first, then SSLNetworks, in the spinner's order.
     */
    public final List<JSONObject> serverList = new ArrayList<>();
    public Spinner serverSpinner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        serverSpinner = findViewById(R.id.servers);
        findViewById(R.id.add_tweak).setOnClickListener(v -> showAddTweak());
        reloadServerList();
        String url = prefs.getString("ad_config_url", getString(R.string.ad_config_url));
        // A new thread is needed because Android forbids network calls on the main thread.
        new Thread(() -> new TypedWrapper(0, this).handleConfigResult(fetch(url))).start();
    }

    private static ConfigResult fetch(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Integer division keeps the hundreds digit: 204 gives 2 and succeeds, while 404 gives
            // 4 and fails.
            boolean ok = connection.getResponseCode() / 100 == 2;
            return new ConfigResult(ok, ok ? new Response(connection.getInputStream()) : null);
        } catch (IOException e) {
            // Any I/O failure, a malformed URL included, yields an unsuccessful result with no
            // body.
            return new ConfigResult(false, null);
        }
    }

    private void showAddTweak() {
        Dialog d = new Dialog(this);
        d.setContentView(R.layout.add_tweak);
        // The listener gets the dialog and all its input views, so it can read them when the add
        // button is clicked.
        d.findViewById(R.id.add).setOnClickListener(new TweakAddListener(this, d.findViewById(R.id.name),
                d.findViewById(R.id.type), d.findViewById(R.id.payload), d.findViewById(R.id.proxy_host),
                d.findViewById(R.id.proxy_port), d.findViewById(R.id.use_proxy), d, d.findViewById(R.id.sni),
                d.findViewById(R.id.custom_ssl_port), d.findViewById(R.id.hysteria), d.findViewById(R.id.v2ray),
                d.findViewById(R.id.dnstt_key), d.findViewById(R.id.dnstt_dns), d.findViewById(R.id.dnstt_ns)));
        d.show();
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public JSONObject getServersJson() throws Exception {
        File file = new File(getFilesDir(), "Servers.js");
        if (!file.exists()) {
            // A missing file reads as two empty arrays, so reloadServerList still finds both keys.
            return new JSONObject().put("Networks", new JSONArray()).put("SSLNetworks", new JSONArray());
        }
        // A malformed file throws JSONException to the caller.
        return new JSONObject(new String(Files.readAllBytes(file.toPath())));
    }

    public void reloadServerList() {
        // Cleared first so that a reload doesn't stack entries.
        serverList.clear();
        List<String> names = new ArrayList<>();
        try {
            JSONObject servers = getServersJson();
            for (String key : new String[] {"Networks", "SSLNetworks"}) {
                JSONArray entries = servers.getJSONArray(key);
                for (int i = 0; i < entries.length(); i++) {
                    serverList.add(entries.getJSONObject(i));
                    names.add(entries.getJSONObject(i).getString("Name"));
                }
            }
        } catch (Exception e) {
            // Reading stops at the first failure; names read before it still reach the spinner.
            showMessage(e.getMessage());
        }
        serverSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names));
    }
}
