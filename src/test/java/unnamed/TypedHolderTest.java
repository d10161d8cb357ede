/*
 * Robolectric tests for `TypedHolder`, which pairs a kind number with a value and applies each of
 * its methods to that value. Each test builds a holder with `th` around a small collaborator,
 * calls one method and checks the effect on the collaborator. Listener lambdas report through the
 * one-slot `got` box. `idle` advances the main looper's clock, so `Handler`-based scheduling can
 * be checked to the millisecond.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.media.AudioAttributes;
import android.os.*;
import android.os.ext.SdkExtensions;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;
import java.security.*;
import java.util.*;
import java.util.concurrent.*;
import javax.crypto.Cipher;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class TypedHolderTest {
    /**
     * An array slot lets lambdas store a result, since they can only capture effectively final
     * locals.
     */
    Object[] got = new Object[1];
    Context ctx = RuntimeEnvironment.getApplication();

    static TypedHolder th(int k, Object v) {
        return new TypedHolder(k, v);
    }

    /**
     * Advances the main looper clock by `ms` and runs every task due by then.
     */
    static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms);
    }

    /**
     * Trace: a 4000 ms refresh is paused after 1000 ms, leaving 3000. A second pause 500 ms later
     * keeps 3000, so time spent paused is not counted. After resume the task fires at exactly 3000
     * ms, not at 2999. A resume while not paused keeps the same future. With a refresher that was
     * never scheduled, pause records -1 and resume schedules nothing.
     */
    @Test public void refreshPauseResume() {
        var r = new ScheduledRefresher(new Handler(Looper.getMainLooper()), () -> got[0] = "r");
        TypedHolder h = th(0, new RefreshController(r));
        r.schedule(4000);
        idle(1000);
        h.pause();
        idle(500);
        h.pause();
        assertEquals(3000, r.remainingMillis);
        h.resume();
        idle(2999);
        assertNull(got[0]);
        idle(1);
        assertNotNull(got[0]);
        Object f = r.scheduledFuture;
        h.resume();
        assertSame(f, r.scheduledFuture);
        r = new ScheduledRefresher(null, null);
        h = th(0, new RefreshController(r));
        h.pause();
        assertEquals(-1, r.remainingMillis);
        h.resume();
        assertNull(r.scheduledFuture);
    }

    @Test public void split() {
        // Empty strings between adjacent separators are kept.
        assertEquals(Arrays.asList("a", "b", "", "c"), new TextSplitter(th(0, ",")).split("a,b,,c"));
    }

    /**
     * Dispatches `value` to `listener` by kind and returns whatever the listener stored in `got`.
     */
    Object d(int kind, Object value, Object listener) {
        th(kind, value).dispatch(listener);
        return got[0];
    }

    @Test public void dispatchEachKind() {
        var e = new EngineHolder(2);
        // Kind 5 takes no listener; afterwards the engine's reference count is expected to read 1.
        th(5, e).dispatch(null);
        assertEquals(1, e.references.count);
        // Kind 9 turns the start exception into an `ApiException` whose message is "12: " plus the
        // inner exception's `toString()`.
        Object a = d(9, new EngineStartException(new Exception("x")), (ErrorListener) x -> got[0] = x);
        assertEquals("12: java.lang.Exception: x", ((ApiException) a).getMessage());
        var ev = new AdEvent();
        assertSame(ev, d(10, ev, (AdEventListener) x -> got[0] = x));
        // Kind 18 passes the pair's first and second values separately, so the listener builds "k"
        // + "v".
        assertEquals("kv", d(18, Pair.create("k", "v"), (KeyValueListener) (k, v) -> got[0] = k + v));
        var s = new AdState();
        assertSame(s, d(20, s, (AdStateListener) x -> got[0] = x));
        assertEquals("p", d(22, new PendingUpdate(null, "p"), (UpdateReceiver) x -> got[0] = x));
        assertEquals("c", d(1, new StateSnapshot("c"), (StateListener) x -> got[0] = x));
    }

    @Test public void lookupOrUnknown() throws Exception {
        // `lookup` goes through the factory; an unknown transformation raises
        // `NoSuchAlgorithmException`, as `Cipher.getInstance` does.
        var h = new TypedHolder(new CryptoEngineFactory());
        assertTrue(h.lookup("AES/CBC/PKCS5Padding") instanceof Cipher);
        assertThrows(NoSuchAlgorithmException.class, () -> h.lookup("Nope"));
    }

    static AdResponse resp(int code, long time) {
        return new AdResponse(new AdResponse.Body(new ResponseSettings(code, time)));
    }

    /**
     * Trace: with recording on, 204 and timestamp 77 are kept. "HTTP status 503" adds 503, but
     * "HTTP status 404 x" and a null message add nothing, so only a message that ends with the
     * code counts. With recording off, 200 and 500 are ignored and the timestamp stays 77. A kind
     * 8 holder sets `loaded` on a result (even null) and clears it on any error.
     */
    @Test public void statusFlagOnOffTracker() {
        var rec = new StatusRecorder();
        TypedHolder h = th(0, new StatusMonitor(rec));
        FlagRegistry.instance.store.put(Flags.statusRecording, true);
        h.applyResult(resp(204, 77));
        for (String m : new String[] {"HTTP status 503", "HTTP status 404 x", null}) {
            h.handleError(new Exception(m));
        }
        FlagRegistry.instance.store.put(Flags.statusRecording, false);
        h.applyResult(resp(200, 88));
        h.handleError(new Exception("HTTP status 500"));
        assertEquals(Arrays.asList(204, 503), rec.codes);
        assertEquals(77, rec.lastTimestamp);
        var s = new AdState();
        h = th(8, new LoadTracker(s));
        h.applyResult(null);
        assertTrue(s.loaded);
        h.handleError(null);
        assertFalse(s.loaded);
    }

    // widths, depth first
    static String walk(TypedHolder h, View root, boolean z) {
        var j = new JSONObject();
        h.traverseChildren(root, j, new DefaultViewWalker(), z, z);
        // Each `[^w]*width":(\d)` match, together with the text before it, is replaced by its
        // single digit, and trailing text is dropped. The result lists widths in traversal order,
        // which only works for widths 0 to 9.
        return j.toString().replaceAll("[^w]*width\":(\\d)|[^w]+$", "$1");
    }

    @Test public void viewTreeByIndexOrZ() {
        var h = new TypedHolder(23);
        assertEquals(ViewJson.boundsJson(0, 0, 0, 0).toString(), h.getViewInfoJson(null).toString());
        Activity act = Robolectric.setupActivity(Activity.class);
        var root = new FrameLayout(act);
        act.setContentView(root);
        // Each child is laid out 2 high and 1 + i wide (1, 2, 3). The middle child has z 1 and the
        // others z 2. The child added to `v[0]` is never laid out, so its width is 0.
        FrameLayout[] v = new FrameLayout[3];
        for (int i = 0; i < 3; i++) {
            root.addView(v[i] = new FrameLayout(act));
            v[i].setZ(i == 1 ? 1 : 2);
            v[i].layout(3, 7, 4 + i, 9);
        }
        v[0].addView(new FrameLayout(act));
        int[] p = new int[2];
        v[1].getLocationOnScreen(p);
        // A null view gives zero bounds, while a real view gives its screen position and its 2 × 2
        // size.
        assertEquals(ViewJson.boundsJson(p[0], p[1], 2, 2).toString(), h.getViewInfoJson(v[1]).toString());
        // In index order each child is followed by its own children: v0 (1), v0's child (0), v1
        // (2), v2 (3).
        assertEquals("1023", walk(h, root, false));
        // Sorted by z, v1 (z 1) comes first and the tie between v0 and v2 keeps index order,
        // giving 2, 1, 0, 3.
        assertEquals("2103", walk(h, root, true));
    }

    @Test public void startEngineOrFail() throws Exception {
        var m = new MediaEngine(() -> got[0] = "s");
        th(0, new EngineSession(m)).startEngine(true, null, null);
        assertTrue(m.enabled && got[0] != null);
        var boom = new Exception();
        TypedHolder h = th(0, new EngineSession(new MediaEngine(() -> { throw boom; })));
        // A throwing start is wrapped in `EngineStartException` with the original exception as its
        // cause.
        assertSame(boom, assertThrows(EngineStartException.class, () -> h.startEngine(true, null, null)).getCause());
    }

    @Test public void requestAd() {
        // The fake calling uid must reach the service along with the request, and the holder
        // returns the service's own result.
        ShadowBinder.setCallingUid(4321);
        var p = new LazyProvider(AdRequestService::new);
        var q = new AdRequestParcel();
        Object r = th(0, new ServiceHost(p)).requestAd(q);
        AdRequestService s = (AdRequestService) p.get();
        assertArrayEquals(new Object[] {q, 4321, r}, new Object[] {s.request, s.uid, s.result});
    }

    @Test public void populateCopiesShared() {
        var shared = new AdRequestMessage();
        var b = new RequestBuilder(shared);
        var c = new OpenAdConfig();
        th(0, c).populateRequest(b);
        assertSame(c, ((AdRequestMessage) b.instance).openAdConfig);
        // The config lands on the builder's instance while the shared message stays untouched, so
        // the builder must work on a copy.
        assertNull(shared.openAdConfig);
    }

    /**
     * Forces the reported ad-services extension version, then waits on the returned future.
     */
    Object adId(int version) throws Exception {
        ReflectionHelpers.setStaticField(SdkExtensions.class, "AD_SERVICES_EXTENSION_INT", version);
        return th(0, ctx).fetchAdvertisingIdInfo(false).get();
    }

    @Test public void adIdByVersionOrFailed() throws Exception {
        for (String k : new String[] {"modern", "legacy"}) {
            ctx.getSharedPreferences(k + "_ad_id", 0).edit().putString("id", k).commit();
        }
        assertEquals("modern", adId(5));
        assertEquals("legacy", adId(4));
        // Version 5 reads the "modern" store and 4 the "legacy" one. For 3 the future fails, and
        // `get()` wraps the `IllegalStateException` in `ExecutionException`.
        assertTrue(assertThrows(ExecutionException.class, () -> adId(3)).getCause() instanceof IllegalStateException);
    }

    /**
     * The component always yields `loaded`. The wait is capped at 5 s, and the method returns the
     * response's settings or null.
     */
    Object load(PendingResult loaded) throws Exception {
        var c = new AdLoadContext(new AdComponentRoot(x -> loaded), ctx, new AdConfig(null), "{}",
                new BackgroundExecutor(), Executors.newSingleThreadScheduledExecutor());
        return ((AdResponse.Body) th(0, c).loadAdRequest().get(5, TimeUnit.SECONDS)).settings;
    }

    @Test public void loadOrFailOrTimeout() throws Exception {
        // A 50 ms timeout lets the never-completed result fall back to null well inside the 5 s
        // wait.
        FlagRegistry.instance.store.put(Flags.loadTimeoutMillis, 50L);
        var ok = new PendingResult();
        ok.complete(resp(1, 2));
        assertEquals(1, ((ResponseSettings) load(ok)).statusCode);
        // A failed load also gives null rather than an exception from `get()`.
        assertNull(load(new FailedResult(new Exception())));
        assertNull(load(new PendingResult()));
    }

    @Test public void audioAttributes() {
        AudioAttributes a = (AudioAttributes) new TypedHolder().value;
        // Expected values: `USAGE_MEDIA` (1), `CONTENT_TYPE_UNKNOWN` (0), `ALLOW_CAPTURE_BY_ALL`
        // (1) and `SPATIALIZATION_BEHAVIOR_AUTO` (0).
        assertArrayEquals(new int[] {1, 0, 1, 0}, new int[] {a.getUsage(),
                a.getContentType(), a.getAllowedCapturePolicy(), a.getSpatializationBehavior()});
    }

    @Test public void appSettingsOrEmpty() {
        SharedPreferences p = ctx.getSharedPreferences("s", 0);
        TypedHolder h = th(0, p);
        // A missing key gives "{}".
        assertEquals("{}", h.getAppSettingsJson());
        p.edit().putString("app_settings_json", "{}}").commit();
        // The stored text is returned as is, without being parsed; invalid JSON passes through
        // unchanged.
        assertEquals("{}}", h.getAppSettingsJson());
    }
}
