/*
 * Robolectric tests for MultiRoleWrapper, whose role depends on which constructor arguments it
 * gets; each test builds one role and checks what that role does. Small helpers build wrappers and
 * clients and turn entries, errors and failed tasks into strings, so most checks are a single
 * assertion. Results are compared with assertSame wherever the same instance has to come back.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.os.*;
import android.view.*;
import app.tunnel.slowdns.R;
import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.onesignal.d;
import java.nio.file.Files;
import java.util.*;
import javax.inject.Provider;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MultiRoleWrapperTest {
    Context c = RuntimeEnvironment.getApplication();

    /**
     * Builds the three-argument form, in which the int picks the role for the two objects.
     */
    static MultiRoleWrapper w(Object a, int k, Object b) {
        return new MultiRoleWrapper(a, k, b);
    }

    /**
     * An anonymous client whose ensureReady does nothing and whose minimum version is v.
     */
    static ServiceClient sc(int v) {
        return new ServiceClient() {
            public void ensureReady() {}
            public int getMinVersion() { return v; }
        };
    }

    /**
     * Concatenates the seven fields in order, so null fields show as "null" and the two longs as
     * digits.
     */
    static String s(InstallationEntry e) {
        return e.fid + e.status + e.authToken + e.refreshToken + e.tokenCreationEpochInSecs + e.expiresInSecs + e.fisError;
    }

    interface Act { void run() throws Exception; }

    /**
     * Returns the simple class name and message of a thrown Exception, such as
     * "ResultException:e", or null when nothing is thrown.
     */
    static String err(Act a) {
        try {
            a.run();
        } catch (Exception e) {
            return e.getClass().getSimpleName() + ":" + e.getMessage();
        }
        return null;
    }

    /**
     * Works only on a task that failed with a StatusError: another exception type gives a
     * ClassCastException, and a task that has not failed gives a null exception and then a
     * NullPointerException.
     */
    static Object st(TaskHandle t) {
        return ((StatusError) t.getException()).status;
    }

    /**
     * Arrays.toString gives "[0, 1]", so several values are compared in one assertion with a
     * readable failure.
     */
    static String join(Object... o) {
        return Arrays.toString(o);
    }

    /**
     * A second acquire while the lock is held returns null, and after release the lock can be
     * taken again; the last lock is released as well.
     */
    @Test public void fidLock() {
        var l = MultiRoleWrapper.acquireFidLock(c);
        assertNull(MultiRoleWrapper.acquireFidLock(c));
        l.releaseLock();
        MultiRoleWrapper.acquireFidLock(c).releaseLock();
    }

    /**
     * With no file, the read gives the default entry; a written entry reads back field for field;
     * and a corrupt file reads as the default again instead of throwing.
     */
    @Test public void installationFile() throws Exception {
        var a = new AppInstance(c, "app");
        var w = new MultiRoleWrapper(a);
        String none = "nullATTEMPT_MIGRATIONnullnull00null";
        assertEquals(none, s(w.readPersistedInstallation()));
        var b = new RecordBuilder(12);
        b.setStatus(RegistrationStatus.REGISTERED);
        b.fid = "f"; b.authToken = "a"; b.refreshToken = "r"; b.tokenCreationEpochInSecs = 5; b.expiresInSecs = 9; b.fisError = "x";
        w.persistInstallation(b.build());
        assertEquals("fREGISTEREDar59x", s(w.readPersistedInstallation()));
        // Overwrites the file, PersistedInstallation.<persistence key>.json, with a lone "{" so
        // that it can't be parsed.
        Files.write(c.getFileStreamPath("PersistedInstallation." + a.getPersistenceKey() + ".json").toPath(), "{".getBytes());
        assertEquals(none, s(w.readPersistedInstallation()));
    }

    /**
     * Looks up a string resource by its name; an unknown name gives null, not an exception.
     */
    @Test public void resourceText() {
        var w = new MultiRoleWrapper(c);
        assertEquals(c.getString(R.string.common_google_play_services_unknown_issue), w.getResourceString("common_google_play_services_unknown_issue"));
        assertNull(w.getResourceString("nope"));
    }

    /**
     * addEntry takes the value first and the name second, and toString begins with the simple
     * class name of the wrapped object, so wrapping "s" gives String{a=1, b=v}.
     */
    @Test public void description() {
        var w = new MultiRoleWrapper("s");
        w.addEntry(1, "a");
        w.addEntry("v", "b");
        assertEquals("String{a=1, b=v}", w.toString());
    }

    /**
     * The no-argument form holds two JSONArrays: the payload names them notification_ids and
     * in_app_message_ids, and toString uses the camel-case names.
     */
    @Test public void outcomeBody() throws Exception {
        var w = new MultiRoleWrapper();
        ((JSONArray) w.first).put(1);
        ((JSONArray) w.second).put(2);
        assertEquals("{\"notification_ids\":[1],\"in_app_message_ids\":[2]}", w.toJsonPayload().toString());
        assertEquals("OSOutcomeSourceBody{notificationIds=[1], inAppMessagesIds=[2]}", w.toString());
    }

    @Test public void availabilityCache() {
        int[] n = {0};
        // ++n[0] > 0 is always true, so that part only counts the calls; the checker returns 0
        // when v > 5 and 2 otherwise.
        var w = new MultiRoleWrapper((x, v) -> ++n[0] > 0 && v > 5 ? 0 : 2);
        int a = w.getClientAvailability(c, sc(9)) + w.getClientAvailability(c, sc(9)) + w.getClientAvailability(c, sc(3));
        // A sum of 0 with one call shows that the 0 from the first sc(9) lookup is reused, even
        // for sc(3), which the checker would answer with 2.
        assertEquals(join(0, 1), join(a, n[0]));
        w.clearCache();
        // After clearCache the checker runs again for sc(3), giving 2, and the count rises to 2.
        assertEquals(join(2, 2), join(w.getClientAvailability(c, sc(3)), n[0]));
    }

    /**
     * Each map sends ResultSource listeners to a boolean; notifyListeners fails listeners with a
     * StatusError carrying the given Status.
     */
    @Test public void listeners() {
        var o = new MultiRoleWrapper(0);
        ResultSource a = new ResultSource(), b = new ResultSource(), x = new ResultSource(), y = new ResultSource();
        // An alias for the second map, which is checked again after onComplete.
        Map m = (Map) o.second;
        ((Map) o.first).putAll(Map.of(a, true, b, false));
        m.putAll(Map.of(x, true, y, false));
        var s = new Status(7, "m");
        // With false, only a and x, the listeners mapped to true, fail; b and y stay pending.
        o.notifyListeners(false, s);
        assertSame(s, st(a));
        assertSame(s, st(x));
        assertFalse(b.isDone() || y.isDone());
        // With true, b and y fail as well, with the same Status instance.
        o.notifyListeners(true, s);
        assertSame(s, st(b));
        assertSame(s, st(y));
        // Kind 6 with owner o: completing x removes it from o's second map, which leaves only y.
        w(x, 6, o).onComplete(x);
        assertEquals(Set.of(y), m.keySet());
        var r = new ListenerRegistry();
        r.listeners.add(a);
        // Kind 0 with a ListenerRegistry: completing a removes it from the registry's list.
        w(r, 0, a).onComplete(a);
        assertTrue(r.listeners.isEmpty());
    }

    @Test public void messengerRetry() {
        Bundle req = new Bundle(), got = new Bundle(), m = new Bundle();
        // The client's send function answers only the original request bundle, with got, and
        // answers anything else with null.
        var w = w(new MessagingClient(q -> q == req ? got : null), 0, req);
        TaskHandle t = Preconditions.forException(new Exception()), u = new TaskHandle();
        u.complete(m);
        // A failed task is passed through unchanged.
        assertSame(t, w.getResultOrForward(t));
        // A successful result without a google.messenger key is passed through as well.
        assertSame(u, w.getResultOrForward(u));
        m.putString("google.messenger", "x");
        // Once that key is set, a new task comes back holding got, the client's answer to req.
        assertSame(got, ((TaskHandle) w.getResultOrForward(u)).getResult());
    }

    /**
     * throwError raises a ResultException that carries the holder's message, including a null
     * message.
     */
    @Test public void throwError() {
        assertEquals("ResultException:e", err(() -> w(new DetailedResultHolder("e"), 0, null).throwError()));
        assertEquals("ResultException:null", err(() -> w(new DetailedResultHolder(null), 0, null).throwError()));
    }

    /**
     * Kind 0 with a class creates an instance: Integer.class gives 0, while Class can't be created
     * and gives a RuntimeException with the message shown.
     */
    @Test public void construct() {
        assertEquals(0, w(Integer.class, 0, null).construct());
        assertTrue(err(() -> w(Class.class, 0, null).construct()).startsWith("RuntimeException:Unable to create instance of class java.lang.Class."));
    }

    @Test public void sheetInsets() {
        // RTL support must be on in the app info, or setLayoutDirection(1) would not resolve to
        // right-to-left.
        c.getApplicationInfo().flags |= ApplicationInfo.FLAG_SUPPORTS_RTL;
        var s = new BottomSheetBehavior();
        s.D = s.E = s.F = s.H = s.I = s.J = true;
        var v = new View(c);
        var p = new ViewGroup.MarginLayoutParams(1, 1);
        v.setLayoutParams(p);
        v.setLayoutDirection(1);
        // The insets of type 7 are left 1, top 2, right 3 and bottom 4; type 32 has a bottom of 9.
        var in = new InsetsSnapshot(new WindowInsets.Builder().setInsets(7, Insets.of(1, 2, 3, 4)).setInsets(32, Insets.of(0, 0, 0, 9)).build());
        var ip = new InitialPadding(10, 20, 30);
        // The listener returns the very insets it was given.
        assertSame(in, w(new SheetInsetsListener(s, true), 0, ip).applyWindowInsets(v, in));
        // Right to left: left 21 = 20 + 1, right 13 = 10 + 3 and bottom 34 = 30 + 4; the margins
        // take 1, 3 and 2, L takes the top inset 2, and B takes the type-32 bottom 9.
        assertEquals(join(21, 13, 34, 1, 3, 2, 2, 9, 13), join(v.getPaddingLeft(), v.getPaddingRight(), v.getPaddingBottom(),
                p.leftMargin, p.rightMargin, p.topMargin, s.L, s.B, s.calculatedPeekHeight));
        s = new BottomSheetBehavior();
        s.E = true;
        v.setLayoutDirection(0);
        w(new SheetInsetsListener(s, false), 0, ip).applyWindowInsets(v, in);
        // With only E set, left to right and no gesture insets, the left padding becomes 10 + 1 =
        // 11, the right padding reads 13 as before, and B and the peek height stay 0.
        assertEquals(join(11, 13, 34, 0, 0), join(v.getPaddingLeft(), v.getPaddingRight(), v.getPaddingBottom(), s.B, s.calculatedPeekHeight));
    }

    @Test public void provide() {
        Dependency d = new Dependency() {};
        ContextDependent r = (ContextDependent) w(new ContextProvider(new AppInstance(c, "a")), 0, (Provider) () -> d).get();
        assertSame(c, r.context);
        assertSame(d, r.dependency);
        assertEquals("NullPointerException:Cannot return null from a non-@Nullable @Provides method",
                err(() -> w(new ContextProvider(new AppInstance(null, "a")), 0, null).get()));
    }

    /**
     * buildEntries(3) is empty, buildEntries(2) gives the fallback entry and then the default, and
     * buildEntries(1) gives the default alone.
     */
    @Test public void entries() {
        var w = new MultiRoleWrapper(new d(), new d(), new d());
        EntryValue f = w.getFallbackEntry(), e = w.getDefaultEntry();
        assertEquals(List.of(), w.buildEntries(3));
        assertEquals(List.of(f, e), w.buildEntries(2));
        assertEquals(List.of(e), w.buildEntries(1));
    }

    /**
     * Kind 26 with a name and an exception: toString joins the name and the exception's message
     * with ": ".
     */
    @Test public void errorText() {
        assertEquals("net: boom", w("net", 26, new Exception("boom")).toString());
    }

    /**
     * The binder-only form picks its role from the binder: a Messenger's binder fills first, the
     * IMessengerCompat descriptor gives a CompatMessenger in second, and any other descriptor
     * throws RemoteException.
     */
    @Test public void messengerByBinder() throws Exception {
        assertTrue(new MultiRoleWrapper(new Messenger(new Handler(Looper.getMainLooper())).getBinder()).first instanceof Messenger);
        assertTrue(new MultiRoleWrapper(new Binder("com.google.android.gms.iid.IMessengerCompat")).second instanceof CompatMessenger);
        assertEquals("RemoteException:null", err(() -> new MultiRoleWrapper(new Binder("x"))));
    }
}
