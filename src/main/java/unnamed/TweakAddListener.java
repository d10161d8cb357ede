/*
 * Handles the confirm click of an add-tweak dialog: it checks the fields the selected tunnel type
 * needs, builds a JSON entry from them plus fixed values, and appends it to the client's server
 * configuration. The whole configuration is then rewritten to Servers.js in the app's files
 * directory, some inputs are saved to preferences, the dialog closes and the client reloads and
 * reselects its list. Spinner positions 0 to 7 each have their own branch, and all of them share
 * that write, save, reload and reselect sequence; any other position does nothing. The listener
 * holds only references to the client and the dialog's views and keeps no state between clicks.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.tknetwork.tunnel.ui.OpenVPNClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.json.JSONObject;

public final class TweakAddListener implements View.OnClickListener {
    /**
     * Read only by the position-2 branch, which adds CustomSSLPort "443" to the entry while this
     * switch is on.
     */
    public final Switch customSslPortSwitch;
    /**
     * Supplies the servers JSON, files directory, preference editor, server list, server spinner
     * and user messages; every branch goes through it.
     */
    public final OpenVPNClient client;
    public final EditText nameField;
    public final Spinner typeSpinner;
    /**
     * Payload and the two proxy fields below are read by positions 0 and 2, and both positions
     * require all three to be non-empty after sanitizing.
     */
    public final EditText payloadField;
    public final EditText proxyHostField;
    public final EditText proxyPortField;
    /**
     * The nested ProxySettings object is added only while this switch is unchecked; when checked,
     * host and port are still required and still saved to preferences.
     */
    public final Switch useProxySwitch;
    /**
     * Dismissed only after Servers.js is written, so a failed write leaves the dialog open with
     * the user's input.
     */
    public final Dialog dialog;
    /**
     * Read by positions 1 and 2; only position 1 rejects it when empty.
     */
    public final EditText sniField;
    /**
     * Read only for position 5, and stored as the entry's Payload.
     */
    public final EditText hysteriaField;
    /**
     * Read only for position 6, and stored as Payload in the SSLNetworks array.
     */
    public final EditText v2rayField;
    /**
     * The three dnstt fields are read only for position 7, and all three must be non-empty.
     */
    public final EditText dnsttKeyField;
    public final EditText dnsttDnsField;
    public final EditText dnsttNsField;

    /**
     * Only stores the references; the SSL-port switch is the tenth parameter, between sniField and
     * hysteriaField rather than beside the other switch, so callers must keep that order.
     */
    public TweakAddListener(OpenVPNClient client, EditText nameField, Spinner typeSpinner, EditText payloadField,
                     EditText proxyHostField, EditText proxyPortField, Switch useProxySwitch, Dialog dialog,
                     EditText sniField, Switch customSslPortSwitch, EditText hysteriaField,
                     EditText v2rayField, EditText dnsttKeyField, EditText dnsttDnsField,
                     EditText dnsttNsField) {
        this.client = client;
        this.nameField = nameField;
        this.typeSpinner = typeSpinner;
        this.payloadField = payloadField;
        this.proxyHostField = proxyHostField;
        this.proxyPortField = proxyPortField;
        this.useProxySwitch = useProxySwitch;
        this.dialog = dialog;
        this.sniField = sniField;
        this.customSslPortSwitch = customSslPortSwitch;
        this.hysteriaField = hysteriaField;
        this.v2rayField = v2rayField;
        this.dnsttKeyField = dnsttKeyField;
        this.dnsttDnsField = dnsttDnsField;
        this.dnsttNsField = dnsttNsField;
    }

    /**
     * Called on the UI thread: a failed check shows a message and returns before anything is
     * written, while any exception inside a branch's try, including file and JSON errors, is
     * caught and shown as an Add Tweak Error.
     */
    @Override
    public void onClick(View v) {
        // The name is checked raw, without TextSanitizer, and is later compared exactly against
        // list entries to reselect the new tweak.
        String tweakName = this.nameField.getText().toString();
        if (tweakName.isEmpty()) {
            client.showMessage("Tweak Name is empty");
            return;
        }

        // Positions map to TunnelType values: 0 gives 2, 1 gives 3, 2 gives 5, 3 gives 7, 4 gives
        // 0, 5 gives 6, 6 gives 8, 7 gives 9; for example choosing position 4 writes TunnelType 0.
        int typeIdx = this.typeSpinner.getSelectedItemPosition();
        if (typeIdx == 0) {
            // HTTP/Proxy
            String payload = TextSanitizer.sanitize(payloadField.getText().toString());
            String proxyHost = TextSanitizer.sanitize(proxyHostField.getText().toString());
            String proxyPort = TextSanitizer.sanitize(proxyPortField.getText().toString());
            // An empty field stops here before the JSON is built, so nothing is written, saved or
            // dismissed.
            if (payload.isEmpty() || proxyHost.isEmpty() || proxyPort.isEmpty()) {
                client.showMessage("Pleass full fill the fields");
                return;
            }
            JSONObject tweak = new JSONObject();
            try {
                tweak.put("Name", tweakName);
                tweak.put("Payload", payload);
                tweak.put("Info", "HTTP/PROXY Tweak");
                tweak.put("TunnelType", 2);
                tweak.put("ServerHostDNS", "http");
                tweak.put("PayloadMode", 0);
                tweak.put("Priority", 4);
                tweak.put("FrontQuery", "");
                tweak.put("BckQuery", "");
                tweak.put("ssl_mode", false);
                // When the switch is on, the entry has no ProxySettings key at all rather than an
                // empty one.
                if (!this.useProxySwitch.isChecked()) {
                    JSONObject proxySettings = new JSONObject();
                    proxySettings.put("Squid", proxyHost);
                    proxySettings.put("Port", proxyPort);
                    tweak.put("ProxySettings", proxySettings);
                }
                // The entry is appended to this object's Networks array; getJSONArray throws
                // JSONException if that key is absent or not an array, which the catch reports
                // before anything is written.
                JSONObject servers = this.client.getServersJson();
                servers.getJSONArray("Networks").put(tweak);
                // FileOutputStream truncates Servers.js, so the file is replaced by the full
                // configuration including the new entry, not just appended to.
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                // toString(2) pretty-prints with a two-space indent; getBytes uses the default
                // charset, which is UTF-8 on Android.
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                // Reached only after the write succeeded, which is why preferences and the dialog
                // are updated after it: a failed write changes neither.
                this.client.showMessage("Added Tweak Successfully!");
                // These three keys keep the last proxy host, port and payload entered; the
                // position-2 branch writes the same keys, and apply saves them asynchronously.
                this.client.prefsEditor.putString("CustomTweakProxy", proxyHost);
                this.client.prefsEditor.putString("CustomTweakProxyPort", proxyPort);
                this.client.prefsEditor.putString("CustomTweakEdit", payload);
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                // Every entry whose Name equals the tweak name is selected in turn, so with
                // duplicates the last wins: matches at indexes 3 and 7 leave the spinner on 7. A
                // getString failure here lands in the catch after the success message was already
                // shown.
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 1) {
            // SSL/TLS
            String sniHost = TextSanitizer.sanitize(this.sniField.getText().toString());
            // Only the SNI host is required for this type; payload and proxy values are written as
            // empty strings below.
            if (sniHost.isEmpty()) {
                client.showMessage("Please full fill the fields");
                return;
            }
            try {
                JSONObject tweak = new JSONObject();
                tweak.put("Name", tweakName);
                tweak.put("SNIHost", sniHost);
                tweak.put("Info", "SSL/TLS Tweak");
                tweak.put("TunnelType", 3);
                tweak.put("Payload", "");
                // Here ProxySettings, Squid and Port are empty strings on the entry itself, not a
                // nested object as in positions 0 and 2.
                tweak.put("ProxySettings", "");
                tweak.put("Squid", "");
                tweak.put("Port", "");
                tweak.put("PayloadMode", 0);
                tweak.put("Priority", 4);
                tweak.put("ServerHostDNS", "http");
                JSONObject servers = this.client.getServersJson();
                servers.getJSONArray("Networks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                // For this type CustomTweakEdit holds the SNI host instead of a payload.
                this.client.prefsEditor.putString("CustomTweakEdit", sniHost);
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 2) {
            // SSL/HTTP+PROXY
            String sniHost = TextSanitizer.sanitize(this.sniField.getText().toString());
            String payload = TextSanitizer.sanitize(this.payloadField.getText().toString());
            String proxyHost = TextSanitizer.sanitize(this.proxyHostField.getText().toString());
            String proxyPort = TextSanitizer.sanitize(this.proxyPortField.getText().toString());
            // This check covers payload, proxy host and port; the SNI host read above is stored as
            // given, even when empty.
            if (payload.isEmpty() || proxyHost.isEmpty() || proxyPort.isEmpty()) {
                client.showMessage("Please full fill the fields");
                return;
            }
            JSONObject tweak = new JSONObject();
            try {
                tweak.put("Name", tweakName);
                tweak.put("Payload", payload);
                tweak.put("SNIHost", sniHost);
                tweak.put("Info", "SSL/HTTP+PROXY Tweak");
                tweak.put("TunnelType", 5);
                tweak.put("PayloadMode", 0);
                tweak.put("ServerHostDNS", "http");
                tweak.put("Priority", 4);
                if (!this.useProxySwitch.isChecked()) {
                    JSONObject proxySettings = new JSONObject();
                    proxySettings.put("Squid", proxyHost);
                    proxySettings.put("Port", proxyPort);
                    tweak.put("ProxySettings", proxySettings);
                }
                // CustomSSLPort is stored as the string "443" only while the switch is on;
                // otherwise the key is omitted.
                if (this.customSslPortSwitch.isChecked()) {
                    tweak.put("CustomSSLPort", "443");
                }
                JSONObject servers = this.client.getServersJson();
                servers.getJSONArray("Networks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                this.client.prefsEditor.putString("CustomTweakProxy", proxyHost);
                this.client.prefsEditor.putString("CustomTweakProxyPort", proxyPort);
                this.client.prefsEditor.putString("CustomTweakEdit", payload);
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 3) {
            // WIFI AND DATA
            JSONObject tweak = new JSONObject();
            // Positions 3 and 4 need nothing beyond the name and differ only in TunnelType, 7 here
            // and 0 below; both carry Info "WIFI AND DATA".
            try {
                tweak.put("Name", tweakName);
                tweak.put("Info", "WIFI AND DATA");
                tweak.put("TunnelType", 7);
                tweak.put("PayloadMode", 0);
                tweak.put("Priority", 4);
                JSONObject servers = this.client.getServersJson();
                servers.getJSONArray("Networks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                // No keys are put in this branch, so apply only commits edits already pending on
                // the shared editor.
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 4) {
            // WIFI AND DATA
            JSONObject tweak = new JSONObject();
            // Same entry as position 3 except TunnelType 0.
            try {
                tweak.put("Name", tweakName);
                tweak.put("Info", "WIFI AND DATA");
                tweak.put("TunnelType", 0);
                tweak.put("PayloadMode", 0);
                tweak.put("Priority", 4);
                JSONObject servers = this.client.getServersJson();
                servers.getJSONArray("Networks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 5) {
            // Hysteria
            String payload = TextSanitizer.sanitize(this.hysteriaField.getText().toString());
            // The Hysteria text goes into Payload and also into CustomTweakEdit, the key other
            // branches use for their payload or SNI.
            if (payload.isEmpty()) {
                client.showMessage("Please full fill the fields");
                return;
            }
            JSONObject tweak = new JSONObject();
            try {
                tweak.put("Name", tweakName);
                tweak.put("Payload", payload);
                tweak.put("Info", "Hysteria Tweak");
                tweak.put("TunnelType", 6);
                tweak.put("PayloadMode", 0);
                tweak.put("ServerHostDNS", "http");
                tweak.put("Priority", 4);
                JSONObject servers = this.client.getServersJson();
                servers.getJSONArray("Networks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                this.client.prefsEditor.putString("CustomTweakEdit", payload);
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 6) {
            // V2ray
            String payload = TextSanitizer.sanitize(this.v2rayField.getText().toString());
            if (payload.isEmpty()) {
                client.showMessage("Please full fill the fields");
                return;
            }
            JSONObject tweak = new JSONObject();
            try {
                tweak.put("Name", tweakName);
                tweak.put("Payload", payload);
                tweak.put("Info", "V2ray Tweak");
                tweak.put("TunnelType", 8);
                tweak.put("PayloadMode", 0);
                tweak.put("ServerHostDNS", "http");
                tweak.put("Priority", 4);
                JSONObject servers = this.client.getServersJson();
                // Unlike positions 0 to 5, this entry goes into SSLNetworks, so that array must
                // already exist or the catch reports a JSONException and nothing is written.
                servers.getJSONArray("SSLNetworks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                this.client.prefsEditor.putString("CustomTweakEdit", payload);
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        } else if (typeIdx == 7) {
            // Dnstt
            String dnsttKey = TextSanitizer.sanitize(this.dnsttKeyField.getText().toString());
            String dnsttDns = TextSanitizer.sanitize(this.dnsttDnsField.getText().toString());
            String dnsttNs = TextSanitizer.sanitize(this.dnsttNsField.getText().toString());
            // All three values are required; they are saved under their own preference keys below,
            // and CustomTweakEdit is left untouched.
            if (dnsttKey.isEmpty() || dnsttDns.isEmpty() || dnsttNs.isEmpty()) {
                client.showMessage("Please full fill the fields");
                return;
            }
            JSONObject tweak = new JSONObject();
            try {
                tweak.put("Name", tweakName);
                // JSONObject keys are case sensitive, so these exact spellings are what the file
                // stores.
                tweak.put("Dnsttkey", dnsttKey);
                tweak.put("Dnsttdns", dnsttDns);
                tweak.put("Dnsttns", dnsttNs);
                tweak.put("Info", "Dnstt Tweak");
                tweak.put("TunnelType", 9);
                tweak.put("PayloadMode", 0);
                tweak.put("ServerHostDNS", "http");
                tweak.put("Priority", 4);
                JSONObject servers = this.client.getServersJson();
                // Like position 6, appended to SSLNetworks rather than Networks.
                servers.getJSONArray("SSLNetworks").put(tweak);
                OutputStream fos = new FileOutputStream(new File(this.client.getFilesDir(), "Servers.js"));
                fos.write(servers.toString(2).getBytes());
                fos.flush();
                fos.close();
                this.client.showMessage("Added Tweak Successfully!");
                this.client.prefsEditor.putString("CustomDnsttkeyEdit", dnsttKey);
                this.client.prefsEditor.putString("CustomDnsttdnsEdit", dnsttDns);
                this.client.prefsEditor.putString("CustomDnsttnsEdit", dnsttNs);
                this.client.prefsEditor.apply();
                this.dialog.dismiss();
                this.client.reloadServerList();
                // Same reselect loop as the other branches; an exception here still comes after a
                // successful write, save and dismiss.
                for (int i = 0; i < this.client.serverList.size(); i++) {
                    if (tweakName.equals(this.client.serverList.get(i).getString("Name"))) {
                        this.client.serverSpinner.setSelection(i);
                    }
                }
            } catch (Exception e) {
                this.client.showMessage("Add Tweak Error: " + e.getMessage());
            }
        }
    }
}
