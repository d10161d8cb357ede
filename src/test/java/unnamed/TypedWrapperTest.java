/*
 * Robolectric tests for `TypedWrapper`, which wraps a target and offers methods that each act on
 * one kind of target. Each test builds a wrapper around a small collaborator, usually via `tw`
 * with kind 0, and records results through `add` into `log`. `is` then compares the whole log by
 * its `toString()`, so the order of the `add` calls is part of each expectation.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.TypedWrapper.*;

import android.app.Application.ActivityLifecycleCallbacks;
import android.os.*;
import android.view.*;
import android.widget.*;
import androidx.appcompat.widget.Toolbar;
import com.facebook.ads.AudienceNetworkActivity;
import com.google.android.gms.common.api.Status;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class TypedWrapperTest {
    final List<Object> log = new ArrayList<>();

    void add(Object... o) { log.addAll(Arrays.asList(o)); }

    void is(String s) { assertEquals(s, log.toString()); }

    TypedWrapper tw(Object t) { return new TypedWrapper(0, t); }

    /**
     * Reads the arguments as key/value pairs; an odd count throws on the last key.
     */
    Bundle b(String... kv) {
        Bundle b = new Bundle();
        for (int i = 0; i < kv.length; i += 2) b.putString(kv[i], kv[i + 1]);
        return b;
    }

    @Test
    public void notification() {
        var w = new TypedWrapper(b("gcm.notification.t", "TRUE", "o", "1", "i", "7", "a", "[1]", "e", "", "from", "",
                "google.c.a.", "", "l", "lit", "m_loc_key", "date_time", "m_loc_args", "[a,b]", "s_loc_key", "date_time",
                "s_loc_args", "[a]", "u_loc_key", "u"));
        // A notification is recognised under either prefix, but only for the value "1", not
        // "true". Stripping turns "gcm.n.t" into "t".
        add(isNotification(b("gcm.n.e", "1")), isNotification(b("gcm.notification.e", "1")),
                isNotification(b("gcm.n.e", "true")), stripNotificationPrefix("gcm.n.t"));
        // "gcm.n.t" finds the value stored under the long prefix, and "TRUE" counts as true. "1"
        // is also true, and a missing key is false.
        for (var k : "gcm.n.t,o,z".split(",")) add(w.getBoolean(k));
        // `i` parses as 7 but is not an array, `a` is the array [1], and the empty `e` gives null
        // for both.
        for (var k : "i,a,e".split(",")) add(w.getInteger(k), w.getJsonArray(k));
        // `l` returns its literal text. `m` formats the system string named by its key with two
        // arguments, giving "a, b". `s`, with one argument, and `u` both give null.
        for (var k : "l,m,s,u".split(",")) add(w.getLocalizedMessage(android.content.res.Resources.getSystem(), "android", k));
        // Only "from" and "google.c.a." are copied, and the source bundle keeps all 13 entries.
        add(new TreeSet<>(w.copyGoogleExtras().keySet()), ((Bundle) w.target).size());
        is("[true, true, false, t, true, true, false, 7, null, null, [1], null, null, lit, a, b, null, null, [from, google.c.a.], 13]");
    }

    @Test
    public void writeTo() throws Exception {
        var c = new WriterConfig();
        Report r = new Report() {};
        var m = new LinkedHashMap<>();
        m.put("d", new Date(5)); m.put("n", null); m.put("t", 'c');
        c.objectEncoders.put(r.getClass(), o -> m);
        c.valueEncoders.put(Date.class, o -> ((Date) o).getTime());
        c.fallbackEncoder = String::valueOf;
        var s = new StringWriter();
        // Both writes go to one `StringWriter` through separate buffers, so the test expects
        // `writeTo` to flush. The second write omits the null entry. The char falls through to the
        // fallback encoder and is written as a quoted string.
        tw(c).writeTo(r, new BufferedWriter(s)); c.ignoreNullValues = true;
        tw(c).writeTo(r, new BufferedWriter(s));
        assertEquals("{\"d\":5,\"n\":null,\"t\":\"c\"}{\"d\":5,\"t\":\"c\"}", s.toString());
    }

    @Test
    public void timings() {
        var w = tw(new Tracker(new Tracker.Logger() {
            public void logTiming(int id, long ms) { add(id + ms / 1000); }
            public void logEvent(int id, long ms, Object a, Object b, String s) { add(id + ms / 1000 + s); }
        }));
        // A start time 5 s in the past gives about 5000 ms elapsed. The logger turns this into id
        // + 5 (35 and 45), and integer division absorbs a few ms of drift.
        long t = System.currentTimeMillis() - 5000;
        w.recordTiming(30, t); w.recordEvent(40, t, "e");
        is("[35, 45e]");
    }

    @Test
    public void sendParcel() throws Exception {
        var q = new ParcelRequest(new StubHolder("D", new Binder() {
            // Logs code, flags, the leading int and the bytes left after it. It throws once the
            // log holds more than 5 entries.
            protected boolean onTransact(int c, Parcel d, Parcel r, int f) throws RemoteException {
                if (log.size() > 5) throw new RemoteException();
                d.enforceInterface("D");
                add(c, f, d.readInt(), d.dataAvail());
                return true;
            }
        }));
        var c = new Completer();
        tw((Payload) (p, f) -> p.writeString("x")).sendParcel(q, c);
        tw(null).sendParcel(q, new Completer());
        add(c.isDone());
        // With a payload, the transaction has flag 1 (`IBinder.FLAG_ONEWAY`), a leading 1 and 8
        // bytes of string data. With a null payload it has a leading 0 and no data. The completer
        // is done afterwards.
        is("[1, 1, 1, 8, 1, 1, 0, 0, true]");
        // By now the log holds 9 entries, so the binder throws and the `RemoteException` reaches
        // the caller.
        assertThrows(RemoteException.class, () -> tw(null).sendParcel(q, c));
    }

    void idle(long ms) { Shadows.shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS); }

    @Test
    public void menuHover() {
        var h = new Host(new Handler(Looper.getMainLooper()));
        Token a = new Token(), b = new Token(), u = new Token();
        h.entries.add(new Entry(a)); h.entries.add(new Entry(b));
        var w = tw(h);
        var d = new Data();
        // Scheduling `u` replaces `a`'s pending open. Because `u` is not among the host's entries,
        // nothing opens. The delay is measured from the latest call: at 199 ms `a` is still
        // closed, and at 200 ms it opens with `d`, closing `b`.
        w.scheduleNext(a, d); w.scheduleNext(u, d); idle(200); w.scheduleNext(a, d); idle(199);
        add(a.opened, u.opened); idle(1); add(a.opened == d, b.closed);
        // Removing `b`'s callbacks cancels its pending open; scheduling it again opens it 200 ms
        // later.
        w.scheduleNext(b, d); w.removeItemCallbacks(b, null); idle(200); add(b.opened);
        w.scheduleNext(b, d); idle(200); add(b.opened == d);
        is("[null, null, true, true, null, true]");
    }

    /**
     * Built but not created, so only the wrapper's calls reach the lifecycle callbacks.
     */
    AudienceNetworkActivity act() { return Robolectric.buildActivity(AudienceNetworkActivity.class).get(); }

    @Test
    public void adActivity() {
        var a = act();
        var c = ActivityLifecycleCallbacks.class;
        // Logs characters 10 to 12 of each callback name, such as "Cre" from "onActivityCreated".
        // The ternary returns null, as the void callbacks need.
        a.registerActivityLifecycleCallbacks((ActivityLifecycleCallbacks) java.lang.reflect.Proxy.newProxyInstance(
                c.getClassLoader(), new Class[] {c}, (p, m, x) -> log.add(m.getName().substring(10, 13)) ? null : null));
        var w = tw(a);
        w.onCreate(null); w.onStart(); w.onResume(); w.onPause(); w.onSaveInstanceState(new Bundle());
        w.onStop(); w.onConfigurationChanged(a.getResources().getConfiguration()); w.onBackPressed();
        add(a.isFinishing()); a.setFinishOnTouchOutside(true); a.getWindow().getDecorView();
        add(w.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0)));
        // Back press finishes the activity without a callback. With finish-on-touch-outside set,
        // an outside touch is reported as handled. `finish(0)` also finishes a fresh activity.
        w.onDestroy(); tw(a = act()).finish(0); add(a.isFinishing());
        is("[Cre, Sta, Res, Pau, Sav, Sto, Con, true, true, Des, true]");
    }

    @Test
    public void latch() {
        var w = new TypedWrapper[3];
        Arrays.setAll(w, k -> new TypedWrapper(new StringUtils()));
        w[0].signal(); w[1].onResult(null); w[2].onError(null);
        // Each target is read as a latch, and one `signal`, `onResult` or `onError` call brings
        // its count to 0.
        for (var x : w) add(((CountDownLatch) x.target).getCount());
        is("[0, 0, 0]");
    }

    @Test
    public void threadItem() {
        var e = new Event();
        var i = new Item(7, true);
        var w = tw((Dispatcher) x -> add(x == e));
        // The new thread must already be alive, found by its name inside `Thread.toString()`.
        add(w.startThread("tw-t"), Thread.getAllStackTraces().toString().contains("[tw-t,"));
        add(w.getCode(i), w.isEnabled(i), w.isEnabled(new Item(7, false))); w.dispatch(e);
        is("[true, true, 7, true, false, true]");
    }

    public static class Bad {
        public Bad() { throw new Error("b"); }
    }

    @Test
    public void construct() throws Exception {
        // Even an `Error` thrown by the constructor is wrapped in `RuntimeException`, with a
        // message naming the constructor and the `Error` as its cause.
        var e = assertThrows(RuntimeException.class, tw(Bad.class.getConstructor())::construct);
        add(tw(ArrayList.class.getConstructor()).construct() instanceof ArrayList, e.getMessage(), e.getCause().getMessage());
        is("[true, Failed to invoke constructor 'unnamed.TypedWrapperTest$Bad()' with no args, b]");
    }

    Task failed(int code) { return Preconditions.forException(new ApiException(new Status(code, ""))); }

    @Test
    public void appSetId() {
        Task retry = new Task(), x = new Task();
        var w = tw(new Component(() -> retry));
        retry.complete(1); x.cancel(true);
        // Successful, cancelled and non-`ApiException` tasks, as well as status 8, are returned
        // unchanged.
        for (var t : new Task[] {retry, x, failed(8), Preconditions.forException(new Exception())}) assertSame(t, w.mapAppSetIdError(t));
        // These status codes are mapped to the retry task supplied by the component.
        for (int c : new int[] {43001, 43002, 43003, 17}) assertSame(retry, w.mapAppSetIdError(failed(c)));
        // 43000 and 15 become new failed tasks; only the first 15 characters of each message are
        // checked.
        for (int c : new int[] {43000, 15}) add(((Task) w.mapAppSetIdError(failed(c))).getException().getMessage().substring(0, 15));
        is("[Failed to get a, The operation t]");
    }

    @Test
    public void menuItem() {
        var t = new Toolbar();
        var w = tw(t);
        // The handler accepts only id 0 with a null item. A Toolbar wrapper returns false until
        // the toolbar's `a0` holds `o`, and after that it returns `o`'s result.
        var o = new TypedWrapper(1, new MenuOwner((id, i) -> id == 0 && i == null));
        add(o.handleMenuItem(null), w.handleMenuItem(null));
        t.a0 = o; add(w.handleMenuItem(null));
        is("[true, false, true]");
    }

    @Test
    public void hideView() {
        View v = new View(RuntimeEnvironment.getApplication()), d = new View(v.getContext());
        new FrameLayout(v.getContext()).addView(v);
        var w = tw(new Listener() {
            public void update(int i) { add(i); }
        });
        // The listener logs 0 twice. Only `v`, which has a parent, becomes GONE (8); the detached
        // `d` stays VISIBLE (0).
        w.hideView(v); w.hideView(d); add(v.getVisibility(), d.getVisibility());
        is("[0, 0, 8, 0]");
    }

    @Test
    public void fieldToString() throws Exception {
        var f = TypedWrapper.class.getField("kind");
        // For a `Field` target, `toString()` is the field's own `toString()`.
        assertEquals(f.toString(), new TypedWrapper(22, f).toString());
    }
}
