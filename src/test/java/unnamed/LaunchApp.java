/*
 * Runs the activity under Robolectric with native graphics, against a local JDK HTTP server that
 * serves a fixed ad config JSON. It then prints the server list, the banner text and any toast,
 * and renders the window to a PNG. The server is started, its URL is stored in the settings
 * preferences and the servers file is written before setupActivity runs, so all three are in place
 * when the activity starts. The server is stopped only after the wait loop, so requests made while
 * waiting are still answered.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import app.tunnel.slowdns.R;

import com.sun.net.httpserver.HttpServer;
import com.tknetwork.tunnel.ui.OpenVPNClient;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

// Starts the app: mvn -q test -Dtest=LaunchApp (prints the screen, writes target/screen.png).
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // Port 0 lets the system choose a free port, which getAddress reads back later; backlog 0
        // means the default.
        HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with the same 200 JSON body, so the /ads.json path in the stored URL
        // is never checked.
        s.createContext("/", x -> {
            byte[] b = "{\"banner\":\"Meta\",\"interstitial\":\"Admob\",\"rewarded\":\"Admob\"}".getBytes();
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        s.start();
        var app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit()
                .putString("ad_config_url", "http://127.0.0.1:" + s.getAddress().getPort() + "/ads.json").commit();
        Files.write(new File(app.getFilesDir(), "Servers.js").toPath(),
                "{\"Networks\":[{\"Name\":\"Sample HTTP\"}],\"SSLNetworks\":[{\"Name\":\"Sample Dnstt\"}]}".getBytes());
        OpenVPNClient a = Robolectric.setupActivity(OpenVPNClient.class);
        TextView t = a.findViewById(R.id.banner);
        // Polls up to 1000 times, sleeping 10 ms each time, until the banner text is no longer
        // "Banner" or a toast appears; each round idles the main looper so that posted work runs.
        for (int i = 0; i < 1000 && t.getText().toString().equals("Banner") && ShadowToast.shownToastCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // stop(0) closes the server at once, without waiting for open exchanges.
        s.stop(0);
        for (int i = 0; i < a.serverSpinner.getCount(); i++) System.out.println("Server: " + a.serverSpinner.getItemAtPosition(i));
        System.out.println("Banner: " + t.getText());
        if (ShadowToast.shownToastCount() > 0) System.out.println("Message: " + ShadowToast.getTextOfLatestToast());
        View v = a.getWindow().getDecorView();
        // Measures and lays out the decor view at exactly 480 by 800, the bitmap's size, so the
        // drawing fills the bitmap.
        v.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
        Bitmap bm = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        // The result of mkdirs is ignored because the folder may already exist.
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
