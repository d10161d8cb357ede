/*
 * One object whose public kind and target fields together decide which role it plays. A
 * constructor sets both, and each method casts target to the type it expects, so calling a method
 * that doesn't match the current target fails with ClassCastException. The roles include
 * forwarding activity lifecycle calls to the wrapped activity's static accessors, counting down a
 * latch on signal, result or error, reading notification fields from a copied Bundle, running a
 * no-arg constructor, remapping app-set-ID task failures, and chaining handler-posted dispatch
 * tasks. Only toString and handleMenuItem branch on kind; every other method relies on target
 * alone.
 */
package unnamed;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.Toolbar;

import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.tknetwork.tunnel.ui.OpenVPNClient;

import java.io.BufferedWriter;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Multi-purpose callback holder: kind selects which role target plays.
public final class TypedWrapper implements LifecycleCallbacks, MenuItemCallbacks, DispatchCallbacks, FlagCallbacks, ResultCallbacks, AudienceNetworkActivityApi, InstanceCallbacks, ErrorCallbacks, SignalCallbacks, ObjectConstructor, ParseCallbacks, ViewCallbacks, StringCallbacks, ConfigCallbacks, PauseListener {

    /**
     * Constructors assign values such as 5, 8, 16, 21 and 25; handleMenuItem tests for 1, and
     * toString tests for 22.
     */
    public int kind;

    /**
     * Holds the role object; its runtime type must match whichever method is called.
     */
    public Object target;

    public TypedWrapper(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * True when either the short key or the long "gcm.notification." form holds exactly "1"; any
     * other value, or no value, gives false.
     */
    public static boolean isNotification(final Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.notification.e"));
    }

    /**
     * Drops the six-character short prefix, so "gcm.n.title" becomes "title"; keys with the long
     * prefix come back unchanged.
     */
    public static String stripNotificationPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    /**
     * Steps run in the order add, finish, flush, so buffered JSON reaches writer before returning;
     * writer itself is not closed here.
     */
    public final void writeTo(Report report, BufferedWriter writer) throws IOException {

        WriterConfig cfg = (WriterConfig) target;

        ReportWriter reportWriter = new ReportWriter(writer, cfg.objectEncoders, cfg.valueEncoders, cfg.fallbackEncoder, cfg.ignoreNullValues);

        reportWriter.add(report);
        reportWriter.finish();
        reportWriter.jsonWriter.flush();
    }

    /**
     * Elapsed time is now minus start, e.g. a start of 1000 with a current time of 1250 logs 250.
     */
    @Override
    public final void recordTiming(int id, long startMillis) {
        ((Tracker)target).logger.logTiming(id, System.currentTimeMillis() - startMillis);
    }

    /**
     * Writes the interface token, then a presence flag, then the payload, and sends them as a
     * one-way call; completer is completed with null only after transact returns.
     */
    @Override
    public final void sendParcel(Request request, Object transaction) {
        try {
            ParcelRequest req = (ParcelRequest) request;
            Completer completer = (Completer) transaction;
            StubHolder stub = req.getStub();


            Payload payload = (Payload) target;


            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(stub.descriptor);
            // A flag of 0 marks an absent payload, so the receiver must read the flag before the
            // payload.
            if (payload == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                payload.writeToParcel(parcel, 0);
            }
            try {
                // FLAG_ONEWAY returns without waiting for the remote side, which is why no reply
                // parcel is passed.
                stub.binder.transact(IBinder.FIRST_CALL_TRANSACTION, parcel, null, IBinder.FLAG_ONEWAY);
            } finally {
                // Recycling sits in finally so the pooled parcel is returned even when transact
                // throws.
                parcel.recycle();
            }


            completer.complete(null);
        } catch (Throwable thrown) {
            // Checked exceptions such as RemoteException pass through unwrapped; the throw keyword
            // only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Cancels whatever scheduleNext posted under this same token.
     */
    @Override
    public final void removeItemCallbacks(Token token, MenuItem menuItem) {
        ((Host)target).handler.removeCallbacksAndMessages(token);
    }

    @Override
    public final void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        AudienceNetworkActivity.access$1201((AudienceNetworkActivity) target, prefix, fd, writer, args);
    }

    /**
     * With the one-count latch made by the StringUtils constructor, the first call releases
     * waiters and later calls change nothing.
     */
    @Override
    public final void signal() {
        ((CountDownLatch)target).countDown();
    }

    /**
     * Ignores target and starts a new thread on every call, always reporting success.
     */
    @Override
    public final boolean startThread(String name) {
        NamedThread thread = new NamedThread(1, name, 0);
        thread.start();
        return true;
    }

    @Override
    public final void finish(int reason) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity) target);
    }

    /**
     * Clears every pending callback on the handler, finds the entry holding this token, and posts
     * a task for the entry after it 200 ms later. For entries [A, B, C] and token B the task
     * carries C; for token C it carries null. An unknown token posts nothing, but the handler has
     * already been cleared.
     */
    @Override
    public final void scheduleNext(Token token, Data data) {
        Handler handler = ((Host)target).handler;
        handler.removeCallbacksAndMessages(null);
        int size = ((Host)target).entries.size();
        int index = -1;
        int i;
        for (i = 0; i < size; ++i) {
            Entry entry = ((Host)target).entries.get(i);
            Token entryToken = entry.token;
            // Tokens are compared by identity, not equals.
            if (token == entryToken) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            return;
        }
        i = index + 1;
        Entry next = null;
        if (i < ((Host)target).entries.size()) {
            next = ((Host)target).entries.get(i);
        }
        // Posted with the token so removeCallbacksAndMessages(token) can cancel it.
        Runnable task = new DispatchTask(this, next, data, token, 0);
        // Uses uptime because postAtTime measures its target time on that clock.
        long time = SystemClock.uptimeMillis() + 200L;
        handler.postAtTime(task, token, time);
    }

    @Override
    public final void recordEvent(int id, long startMillis, String message) {
        ((Tracker)target).logger.logEvent(id, System.currentTimeMillis() - startMillis, null, null, message);
    }

    /**
     * Counts down just as onError does, so a waiter is released on either outcome.
     */
    @Override
    public final void onResult(Object result) {
        ((CountDownLatch)target).countDown();
    }

    /**
     * Reads from the argument rather than target, as isEnabled does.
     */
    @Override
    public final int getCode(Object response) {
        return ((Item)response).code;
    }

    @Override
    public final boolean isEnabled(Object obj) {
        return ((Item)obj).enabled;
    }

    @Override
    public final void dispatch(Event event) {
        ((Dispatcher)target).dispatch(event);
    }

    @Override
    public final void onError(Exception e) {
        ((CountDownLatch)target).countDown();
    }

    /**
     * Runs the no-arg constructor held in target and reports every failure as a RuntimeException
     * naming that constructor.
     */
    @Override
    public final Object construct() {
        Constructor<?> ctor = (Constructor<?>) target;
        try {
            return ctor.newInstance();
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args", e);
        } catch (InvocationTargetException e) {
            // Passes the cause, so the exception thrown inside the constructor is reported instead
            // of its reflective wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(ctor) + "' with no args",
                    e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                    e);
        }
    }

    /**
     * Successful or canceled tasks pass through unchanged. For a failed task, ApiException codes
     * 43001–43003 and 17 start a new request through component.client, while 43000 and 15 become
     * failed tasks with fixed messages. Any other failure is returned as is.
     */
    @Override
    public final Object mapAppSetIdError(Task task) {
        Component component = (Component) target;

        Task ret;
        if (task.isSuccessful() || task.canceled) {
            ret = task;
        } else {
            Exception ex = task.getException();
            if (ex instanceof ApiException) {
                int code = ((ApiException)ex).status.code;
                if (code == 43001 || code == 43002 || code == 43003 || code == 17) {
                    ret = component.client.get();
                } else if (code == 43000) {
                    ret = Preconditions.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                } else if (code == 15) {
                    ret = Preconditions.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                } else {
                    ret = task;
                }
            } else {
                ret = task;
            }
        }

        return ret;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) target, requestCode, resultCode, data);
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity) target);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) target, configuration);
    }

    /**
     * Like the other lifecycle methods here, this forwards to the activity's matching static
     * accessor with the same arguments and adds no logic of its own.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) target, bundle);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) target);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) target);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) target);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity) target, bundle);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) target);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) target);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        // Returns the accessor's answer, so the activity decides whether the touch was consumed.
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) target, motionEvent);
    }

    /**
     * Kind 1 forwards to the owner's callback with feature id 0; any other kind treats target as a
     * Toolbar.
     */
    public final boolean handleMenuItem(final MenuItem menuItem) {
        boolean handled;
        switch (this.kind) {
            case 1: {
                handled = ((MenuOwner)target).callback.onMenuItemSelected(0, menuItem);
                break;
            }
            default: {
                Iterator iterator = ((Toolbar) target).V.i.iterator();
                if (iterator.hasNext()) {
                    StringUtils.check(iterator.next());
                    throw null;
                }
                // Fall back to the toolbar's own menu item listener.
                MenuItemCallbacks callback = ((Toolbar) target).a0;
                if (callback != null) {
                    handled = callback.handleMenuItem(menuItem);
                } else {
                    handled = false;
                }
                break;
            }
        }
        return handled;
    }

    /**
     * Iterates the original's keys while removing from the copy, so the set being iterated is
     * never modified. For example, {from, google.c.a.e, gcm.n.title} yields {from, google.c.a.e}.
     */
    public final Bundle copyGoogleExtras() {
        Bundle bundle = new Bundle((Bundle) target);
        for (String key: ((Bundle) target).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key);
            }
        }
        return bundle;
    }

    /**
     * True for "1" or, case-insensitively, "true"; a missing key gives parseBoolean(null), which
     * is false.
     */
    public final boolean getBoolean(String key) {
        String string = getString(key);
        return "1".equals(string) || Boolean.parseBoolean(string);
    }

    /**
     * Returns null for a missing, empty or unparsable value such as "12a"; "-5" gives -5.
     */
    public final Integer getInteger(String key) {
        String string = getString(key);
        Integer ret = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                ret = Integer.parseInt(string);
            } catch (NumberFormatException e) {
            }
        }
        return ret;
    }

    /**
     * Returns null for a missing, empty or malformed value rather than throwing.
     */
    public final JSONArray getJsonArray(String key) {
        String string = getString(key);

        JSONArray ret = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                ret = new JSONArray(string);
            } catch (JSONException e) {
            }
        }

        return ret;
    }

    /**
     * Uses the key directly when it is present or lacks the short prefix. Otherwise it tries the
     * long form, e.g. "gcm.n.title" → "gcm.notification.title", and falls back to the original
     * key, which yields null.
     */
    public final String getString(String key) {
        Bundle bundle = (Bundle) target;
        if (bundle.containsKey(key) || !key.startsWith("gcm.n.")) {
            return bundle.getString(key);
        }

        String replaced = key;
        if (replaced.startsWith("gcm.n.")) {
            replaced = replaced.replace("gcm.n.", "gcm.notification.");
        }

        if (((Bundle)target).containsKey(replaced)) {
            key = replaced;
        }

        return bundle.getString(key);
    }

    /**
     * Prefers literal text under key. Failing that, it looks up the string resource named by
     * key+"_loc_key" and formats it with key+"_loc_args". For example, loc key "greeting" with
     * args ["5"] calls getString(id, "5"). It returns null when there is no loc key, no such
     * resource, or too few args.
     */
    public final String getLocalizedMessage(Resources resources, String packageName, String key) {
        String[] args;
        String text = getString(key);
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        String locKey = getString(key.concat("_loc_key"));

        if (TextUtils.isEmpty(locKey)) {
            return null;
        }

        // getIdentifier returns 0 when no resource matches, hence the null return below.
        int identifier = resources.getIdentifier(locKey, "string", packageName);
        if (identifier == 0) {
            return null;
        }

        JSONArray jsonArray = getJsonArray(key.concat("_loc_args"));
        if (jsonArray == null) {
            args = null;
        } else {
            int length = jsonArray.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                // optString turns non-string elements into text, so a number 5 becomes "5".
                args[i] = jsonArray.optString(i);
            }
        }
        if (args == null) {
            text = resources.getString(identifier);
        } else {
            try {
                // Extra arguments are ignored by the formatter; only missing ones throw, which
                // maps to null.
                text = resources.getString(identifier, (Object[]) args);
            } catch (MissingFormatArgumentException e) {
                return null;
            }
        }
        return text;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 22:
                // Kind 22 expects target to be a Field and prints it; any other kind uses Object's
                // form.
                return ((Field) target).toString();
            default:
                return super.toString();
        }
    }

    /**
     * Chains through the two-argument constructor to the TaskQueue constructor, which sets kind
     * 25.
     */
    public TypedWrapper(TimeUnit timeUnit) {
        this(timeUnit, TaskRunner.DEFAULT);
    }

    public TypedWrapper(TimeUnit timeUnit, TaskRunner taskRunner) {
        this(new TaskQueue(timeUnit, taskRunner));
    }

    public TypedWrapper(Bundle bundle) {
        this.kind = 21;
        // Stores a shallow copy, so later additions to or removals from the caller's bundle don't
        // change what the getters read.
        target = new Bundle(bundle);
    }

    /**
     * The argument is ignored; the latch starts at one, so a single signal, onResult or onError
     * releases it.
     */
    public TypedWrapper(StringUtils ignored) {
        this.kind = 16;
        target = new CountDownLatch(1);
    }

    /**
     * Kind 12 leaves target null, kind 25 makes a queue in minutes, and every other kind gets an
     * empty HashMap.
     */
    public TypedWrapper(int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                target = new HashMap();
                break;
            }
            case 12: {
                break;
            }
            case 25: {
                target = new TaskQueue(TimeUnit.MINUTES, TaskRunner.DEFAULT);
                break;
            }
        }
    }

    public TypedWrapper(TaskQueue taskQueue) {
        this.kind = 25;
        target = taskQueue;
    }

    /**
     * Kind 8 wraps the view's overlay; any other kind picks the insets helper by whether the SDK
     * level is at least R.
     */
    public TypedWrapper(View view, int kind) {
        this.kind = kind;
        switch (kind) {
            default: {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    target = new InsetsCompat30(view);
                } else {
                    target = new InsetsCompat(view);
                }
                break;
            }
            case 8: {
                target = view.getOverlay();
                break;
            }
        }
    }

    public TypedWrapper(WindowInsetsController controller) {
        this.kind = 5;
        target = new InsetsCompat30(controller);
    }

    /**
     * Only a view that has a parent is set to GONE, but the listener is updated with 0 in both
     * cases.
     */
    public final void hideView(View view) {
        boolean isAttached = view.getParent() != null;
        if (isAttached) {
            view.setVisibility(View.GONE);
        }
        ((Listener) target).update(0);
    }

    /**
     * A successful result is parsed as JSON. Each of the three static flags becomes true only when
     * its field equals the fixed provider string, and then the config is posted to the UI thread
     * as kind 11. A failed result posts kind 13, and a null body posts nothing.
     */
    public final void handleConfigResult(ConfigResult result) {

        if (result.successful) {
            // The response is closed on every path out of this block.
            try (Response response = result.body) {
                if (response != null) {
                    final JSONObject config = new JSONObject(response.read());
                    OpenVPNClient.useAdmobBanner = config.getString("banner").equals("Admob");
                    // Flags are set in order, so if "interstitial" is missing, the banner flag is
                    // already updated before the JSONException leads to kind 12.
                    OpenVPNClient.useAdmobInterstitial = config.getString("interstitial").equals("Admob");
                    OpenVPNClient.useAdmobRewarded = config.getString("rewarded").equals("Admob");
                    ((OpenVPNClient) target).runOnUiThread(new ConfigRunnable(this, 11, config));

                }
            } catch (Exception e) {
                ((OpenVPNClient) target).runOnUiThread(new ConfigRunnable(this, 12, e));
            }
        } else {
            ((OpenVPNClient) target).runOnUiThread(new ConfigRunnable(this, 13, result));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable is thrown at run time
        // whatever its type.
        throw (T) thrown;
    }
}
