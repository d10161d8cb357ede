/*
 * One class plays many unrelated roles, selected by the constructor used and the kind it stores.
 * The two untyped slots, first and second, hold that role's data, and each method casts them to
 * the types its role expects. The roles shown include an exclusive lock on a file in the files
 * directory, a JSON file store for an installation record, a per-version availability cache,
 * listener maps that are failed with a status, an insets handler for a bottom sheet, and string
 * builders. Each method works only on an instance whose slots hold the types it casts to.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import app.tunnel.slowdns.R;

import com.google.android.gms.common.api.Status;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.UnsafeAllocator;
import com.tknetwork.tunnel.ui.OpenVPNClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Provider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MultiRoleWrapper implements Listener, OnCompleteListener, ObjectConstructor, WindowInsetsListener, Continuation, Provider, PauseListener, Lifecycle {

    public static MultiRoleWrapper sInstance;
    /**
     * Role selector. onComplete and toString branch on it, and the constructors set it: 8 for the
     * entry list, 10 for the availability cache, 19 for the persisted installation, 21 for the
     * entry map, 22 for the id arrays.
     */
    public int kind;
    /**
     * First role slot. Its type depends on kind, for example the FileChannel for the lock, the
     * target File for the installation store, or the SparseIntArray for the availability cache.
     */
    public Object first;
    /**
     * Second role slot, paired with first: the FileLock, the AppInstance, the AvailabilityChecker,
     * or the object whose class name heads the kind 8 string.
     */
    public Object second;


    public MultiRoleWrapper(int kind, OpenVPNClient client) {
        this.kind = kind;
        this.first = client;
    }


    // Holds an exclusive lock on the FID lock file; returns null if it cannot be taken
    public static MultiRoleWrapper acquireFidLock(Context context) {
        // channel and lock are declared outside the try so that, after a failure, whatever was
        // already obtained can still be released and closed below.
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            channel = new RandomAccessFile(lockFile, "rw").getChannel();
            // FileChannel.lock blocks until no other process holds a lock on the file.
            // OverlappingFileLockException means this JVM already holds an overlapping lock on it.
            lock = channel.lock();
            // Kind 18 layout, with the channel in first and the lock in second, is the layout
            // releaseLock reads.
            return new MultiRoleWrapper(channel, 18, lock);
        } catch (IOException | Error | OverlappingFileLockException e) {
        }
        // This point is reached only after a failure. Release and close errors are ignored so that
        // the method still ends by returning null.
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException e) {
            }
        }
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException e) {
            }
        }
        return null;
    }



    @Override
    public final void onComplete(TaskHandle task) {
        // For kind 6, second is another wrapper whose second slot is a map keyed by ResultSource,
        // and completion drops this wrapper's source from it. Other kinds treat first as a
        // ListenerRegistry and remove the source while holding registry.lock.
        switch (kind) {
            case 6:
                ((Map) ((MultiRoleWrapper) this.second).second).remove((ResultSource) this.first);
                return;
            default:
                ListenerRegistry registry = (ListenerRegistry) this.first;
                ResultSource source = (ResultSource) this.second;
                synchronized (registry.lock) {
                    registry.listeners.remove(source);
                }
                return;
        }
    }



    @Override
    public final Object get() {
        // Provider role: the context comes from the ContextProvider in first and the dependency
        // from the Provider in second, and each call builds a new ContextDependent.
        final Context context = ((ContextProvider) this.first).holder.context;
        // A null context fails here, before the dependency is fetched, instead of producing a
        // ContextDependent that wraps null.
        if (context == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Dependency dependency = (Dependency) ((Provider) this.second).get();
        return new ContextDependent(context, dependency);
    }

    /**
     * Entries are stored already formatted as key=value, using the object's string form. For
     * example, addEntry(5, "port") stores "port=5", and a null object gives "port=null".
     */
    public final void addEntry(Object object, String key) {
        final String entry = key + '=' + object;
        ((List) this.first).add(entry);
    }

    /**
     * Always returns a new list. Action 3 gives an empty list, action 2 gives [fallback, default],
     * and any other nonzero action gives only [default].
     */
    public final ArrayList buildEntries(int action) {
        final ArrayList entries = new ArrayList();
        EntryValue fallback = null;
        if (action == 0) {
            throw null;
        }
        if (action == 3) {
            return entries;
        }
        if (action == 0) {
            throw null;
        }
        if (action == 2) {
            fallback = getFallbackEntry();
        }
        if (fallback != null) {
            entries.add(fallback);
        }
        entries.add(getDefaultEntry());
        return entries;
    }

    /**
     * Reads the value the kind 21 constructor stored under DEFAULT_KEY. That constructor fills
     * both keys, so these lookups depend on it.
     */
    public final EntryValue getDefaultEntry() {
        final ConcurrentHashMap map = (ConcurrentHashMap) this.first;
        final Object obj = map.get(EntryKeys.DEFAULT_KEY);
        CoreUtils.checkNotNull(obj);
        return (EntryValue) obj;
    }

    public final EntryValue getFallbackEntry() {
        final ConcurrentHashMap map = (ConcurrentHashMap) this.first;
        final Object obj = map.get(EntryKeys.FALLBACK_KEY);
        CoreUtils.checkNotNull(obj);
        return (EntryValue) obj;
    }

    /**
     * Looks the name up as a string resource in the package held in second. getIdentifier returns
     * 0 when no such resource exists, which is mapped to null instead of letting getString throw.
     */
    public final String getResourceString(String stringName) {
        Resources resources = (Resources) this.first;
        String packageName = (String) this.second;
        int resId = resources.getIdentifier(stringName, "string", packageName);
        if (resId == 0) {
            return null;
        }
        return resources.getString(resId);
    }

    /**
     * Writes the record as JSON to a temp file and then renames it onto the target file. The
     * target is therefore replaced only after the whole payload has been written.
     */
    public final void persistInstallation(InstallationEntry installation) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", installation.fid);
            // Status is stored as its ordinal, and readPersistedInstallation indexes
            // RegistrationStatus.values() with it, so reordering that enum changes how existing
            // files are read.
            json.put("Status", installation.status.ordinal());
            json.put("AuthToken", installation.authToken);
            json.put("RefreshToken", installation.refreshToken);
            json.put("TokenCreationEpochInSecs", installation.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", installation.expiresInSecs);
            json.put("FisError", installation.fisError);
            AppInstance install = (AppInstance) this.second;
            install.ensureActive();
            // The temp file is created in the same files directory as the target, so the rename
            // stays within one directory.
            File file = File.createTempFile("PersistedInstallation", "tmp", install.context.getFilesDir());
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(json.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // A failed write deletes the partial temp file before the exception is rethrown,
                // so no half-written temp file is left behind.
                file.delete();
                throw e;
            }
            File persistedFile = (File) this.first;
            if (!file.renameTo(persistedFile)) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException e) {
        }
    }

    /**
     * Never returns normally. It throws ResultException with the holder's message, or with no
     * message when that message is null.
     */
    public final void throwError() {
        String errorMessage = ((DetailedResultHolder) this.first).errorMessage;
        if (errorMessage == null) {
            throw new ResultException();
        }
        throw new ResultException(errorMessage);
    }

    @Override
    public final void onCleared() {
        ((LifecycleTarget) this.second).getClass();
    }

    /**
     * Reads the whole file in 16 KB chunks and parses it. A missing file, a read error or
     * malformed JSON each yield an empty object, so every field then takes its default: null
     * strings, status 0 and zero times.
     */
    public final InstallationEntry readPersistedInstallation() {
        JSONObject json;
        try {
            FileInputStream fis = new FileInputStream((File) this.first);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[16384];
            try {
                while (true) {
                    int read = fis.read(buffer, 0, buffer.length);
                    if (read < 0) {
                        json = new JSONObject(baos.toString());
                        break;
                    }
                    baos.write(buffer, 0, read);
                }
                fis.close();
            } catch (IOException | JSONException e) {
                fis.close();
                json = new JSONObject();
            }
        } catch (IOException e) {
            json = new JSONObject();
        }
        // optString with a null fallback keeps absent keys as null in the built record.
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String authToken = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long tokenCreationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiresIn = json.optLong("ExpiresInSecs", 0L);
        String error = json.optString("FisError", null);
        RecordBuilder builder = new RecordBuilder(12);
        // Default values are set first, and each one is then overwritten with the value parsed
        // from the file.
        builder.tokenCreationEpochInSecs = 0;
        builder.setStatus(RegistrationStatus.ATTEMPT_MIGRATION);
        builder.expiresInSecs = 0;
        builder.fid = fid;
        // The stored number must be a valid ordinal of RegistrationStatus, matching what
        // persistInstallation wrote with ordinal().
        builder.setStatus(RegistrationStatus.values()[status]);
        builder.authToken = authToken;
        builder.refreshToken = refreshToken;
        builder.tokenCreationEpochInSecs = tokenCreationTime;
        builder.expiresInSecs = expiresIn;
        builder.fisError = error;
        return builder.build();
    }


    @Override
    public final InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets) {
        final SheetInsetsListener insetsListener = (SheetInsetsListener) this.first;
        final InitialPadding initialPadding = (InitialPadding) this.second;

        int originalPaddingLeft = initialPadding.start;
        int originalPaddingRight = initialPadding.end;
        int originalPaddingBottom = initialPadding.bottom;

        insetsListener.getClass();
        final InsetValues systemBarInsets = insets.getInsets(7);
        final InsetValues gestureInsets = insets.getInsets(32);

        BottomSheetBehavior sheet = insetsListener.behavior;
        // The top inset is copied onto the sheet on every dispatch, whatever flags are set.
        sheet.L = systemBarInsets.top;

        final boolean isRtl = LayoutUtils.isRtl(view);
        int paddingBottom = view.getPaddingBottom();
        int paddingLeft = view.getPaddingLeft();
        int paddingRight = view.getPaddingRight();
        // Each sheet flag opts in one adjustment. When sheet.D is set, the bottom padding becomes
        // the insets' bottom inset plus the original bottom padding.
        if (sheet.D) {
            sheet.K = insets.getBottomInset();
            paddingBottom = sheet.K + originalPaddingBottom;
        }
        if (sheet.E) {
            // In RTL the initial end padding sits on the left. For example, with start 16, end 8
            // and a left inset of 24, RTL gives 8+24=32 and LTR gives 16+24=40.
            paddingLeft = (isRtl ? originalPaddingRight : originalPaddingLeft) + systemBarInsets.left;
        }
        if (sheet.F) {
            paddingRight = (isRtl ? originalPaddingLeft : originalPaddingRight) + systemBarInsets.right;
        }
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean viewChanged = false;
        // Margins are written only when they differ, and setLayoutParams runs once, only if
        // something changed, because each call requests a new layout.
        if (sheet.H && layoutParams.leftMargin != systemBarInsets.left) {
            layoutParams.leftMargin = systemBarInsets.left;
            viewChanged = true;
        }
        if (sheet.I && layoutParams.rightMargin != systemBarInsets.right) {
            layoutParams.rightMargin = systemBarInsets.right;
            viewChanged = true;
        }
        if (sheet.J && layoutParams.topMargin != systemBarInsets.top) {
            layoutParams.topMargin = systemBarInsets.top;
            viewChanged = true;
        }
        if (viewChanged) {
            view.setLayoutParams(layoutParams);
        }
        // Top padding is kept as it is. Only the left, right and bottom padding come from the
        // insets.
        view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, paddingBottom);
        if (insetsListener.useGestureInsets) {
            sheet.B = gestureInsets.bottom;
        }
        // sheet.N() runs only when the bottom inset or the gesture inset may have been written to
        // the sheet in this call.
        if (sheet.D || insetsListener.useGestureInsets) {
            sheet.N();
        }
        // The insets are returned unchanged so that child views still receive them.
        return insets;
    }

    /**
     * Undoes acquireFidLock on a kind 18 instance: it releases the lock first and then closes the
     * channel.
     */
    public final void releaseLock() {
        try {
            ((FileLock) second).release();
            ((FileChannel) first).close();
        } catch (IOException e) {
        }
    }

    @Override
    public final Object construct() {
        // Object constructor role: Gson's UnsafeAllocator creates clazz without running any
        // constructor, so fields keep JVM defaults (null, 0, false) instead of their initializers.
        Class clazz = (Class) first;
        try {
            return UnsafeAllocator.INSTANCE.newInstance(clazz);
        } catch (Exception e) {
            throw new RuntimeException("Unable to create instance of " + clazz + ". Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.", e);
        }
    }

    @Override
    public final Object getResultOrForward(TaskHandle task) {
        Bundle request = (Bundle) this.second;

        MessagingClient cloudMessaging = (MessagingClient) this.first;

        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        if (result == null || !result.containsKey("google.messenger")) {
            return task;
        }

        // The reply asked for the messenger channel; send the request again over it
        return cloudMessaging.sendMessage(request)
                .continueWithTask(ExecutorHolder.direct, Continuations.FORWARD);
    }


    @Override
    public final void onPause() {
        ((LifecycleTarget) this.second).getClass();
    }

    /**
     * Kind 22 layout: notification ids are in first and in-app message ids in second. Instances
     * from the no-arg constructor produce two empty arrays.
     */
    public final JSONObject toJsonPayload() throws JSONException {
        JSONObject json = new JSONObject();
        JSONArray notificationIds = (JSONArray) first;
        json.put("notification_ids", notificationIds);

        JSONArray inAppMessageIds = (JSONArray) second;
        json.put("in_app_message_ids", inAppMessageIds);
        return json;
    }


    /**
     * Caches availability per minimum version. -1 means "not cached" because SparseIntArray.get
     * returns that fallback for absent keys.
     */
    public final int getClientAvailability(Context context, ServiceClient client) {
        CoreUtils.requireNonNull(context);
        CoreUtils.requireNonNull(client);
        client.ensureReady();
        int minVersion = client.getMinVersion();
        int availability = ((SparseIntArray) this.first).get(minVersion, -1);
        if (availability == -1) {
            // A cached higher version that reported 0 means this one is fine too
            int higherAvailability = -1;
            int index = 0;

            // For example, with cache {12:0} and minVersion 10, key 12 is higher and holds 0, so
            // 10 gets 0 without calling the checker. With cache {12:2}, the checker is called.
            for (int size = ((SparseIntArray) this.first).size(); index < size; ++index) {
                int key = ((SparseIntArray) this.first).keyAt(index);
                if (key > minVersion && ((SparseIntArray) this.first).get(key) == 0) {
                    higherAvailability = 0;
                    break;
                }
            }
            availability = higherAvailability;
            if (availability == -1) {
                availability = ((AvailabilityChecker) this.second).check(context, minVersion);
            }
            ((SparseIntArray) this.first).put(minVersion, availability);
        }
        // Every computed value, including one from the checker, was stored above, so the next call
        // for this version returns without a lookup.
        return availability;
    }


    /**
     * Empties the cache, so the next query for each version goes back to the scan and, when that
     * finds nothing, to the checker.
     */
    public final void clearCache() {
        ((SparseIntArray) this.first).clear();
    }


    /**
     * Takes a snapshot of each map under its own monitor and then fails the entries outside the
     * locks, so callbacks that change the maps do not run while a lock is held.
     */
    public final void notifyListeners(boolean force, Status status) {
        HashMap statusCopy;
        synchronized ((Map) this.first) {
            statusCopy = new HashMap((Map) this.first);
        }
        HashMap callbackCopy;
        synchronized ((Map) this.second) {
            callbackCopy = new HashMap((Map) this.second);
        }

        for (Map.Entry entry : (Set<Map.Entry>) statusCopy.entrySet()) {
            // Map values are Boolean flags. With force set every entry receives the error;
            // otherwise only the entries flagged true receive it.
            if (force || ((Boolean) entry.getValue()).booleanValue()) {
                MiscUtils.checkNotNull(entry.getKey());
                ((ResultSource) entry.getKey()).trySetError(new StatusError(status));
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) callbackCopy.entrySet()) {
            if (!force && !((Boolean) entry.getValue()).booleanValue()) { continue; }
            ((ResultSource) entry.getKey()).trySetError(new StatusError(status));
        }
    }


    @Override
    public final String toString() {
        switch (kind) {
            case 8: {
                // Formats kind 8 as SimpleName{k=v, k=v} from the addEntry list. For example, a
                // Foo with entries a=1 and b=2 gives Foo{a=1, b=2}.
                StringBuilder stringBuilder = new StringBuilder(100);
                stringBuilder.append(this.second.getClass().getSimpleName());
                stringBuilder.append('{');
                int size = ((List) this.first).size();
                int i = 0;
                while (i < size) {
                    stringBuilder.append((String) ((List) this.first).get(i));
                    // The separator goes only between items, so an empty list gives Name{}.
                    if (i < size - 1) {
                        stringBuilder.append(", ");
                    }
                    i++;
                }
                stringBuilder.append('}');
                return stringBuilder.toString();
            }
            case 22: {
                return "OSOutcomeSourceBody{notificationIds=" + first + ", inAppMessagesIds=" + this.second + "}";
            }
            case 26: {
                // Kind 26 prints first, then the message of the Throwable held in second.
                return this.first + ": " + ((Throwable) this.second).getMessage();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Kind 2: the binder's interface descriptor picks the messenger type, and exactly one slot
     * ends up non-null. The platform Messenger goes in first and the compat form in second. Any
     * other descriptor throws RemoteException.
     */
    public MultiRoleWrapper(IBinder binder) throws RemoteException {
        this.kind = 2;
        String interfaceName = binder.getInterfaceDescriptor();
        if ("android.os.IMessenger".equals(interfaceName)) {
            this.first = new Messenger(binder);
            this.second = null;
        } else if ("com.google.android.gms.iid.IMessengerCompat".equals(interfaceName)) {
            this.second = new CompatMessenger(binder);
            this.first = null;
        } else {
            throw new RemoteException();
        }
    }

    /**
     * The two generic constructors take their arguments in different orders: here first comes
     * before kind, while the next one takes second first.
     */
    public MultiRoleWrapper(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    public MultiRoleWrapper(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    // The kind decides what the two slots hold
    public MultiRoleWrapper(int kind) {
        // Kind 11 gets two empty Rects, 22 two empty JSONArrays, 25 two fixed strings, and any
        // other kind two synchronized weak-key maps.
        this.kind = kind;
        if (kind != 11) {
            if (this.kind == 22) {
                this.first = new JSONArray();
                this.second = new JSONArray();
                return;
            } else if (kind != 25) {
                // Weak keys let an entry drop out once its key is otherwise unreachable. The
                // synchronized wrapper is the monitor that notifyListeners locks while copying.
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            } else {
                this.first = "https://login.example/api/auth.php?username=%s&password=%s&device_id=%s&device_model=%s";
                this.second = "arthTH/wLuRmkJLbEQWq781FZstrXzRj8KyL/lAGFGvzFj/Z8V+Ky17pHSvjgpXSV6tub4gTBV67TFEtIoQEjQ==";
                return;
            }
        }
        this.first = new Rect();
        this.second = new Rect();
    }

    /**
     * Kind 9 stores the Resources and the name of the package that owns the referenced string
     * resource id, the package that getResourceString searches.
     */
    public MultiRoleWrapper(Context context) {
        this.kind = 9;
        CoreUtils.requireNonNull(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 8 starts an empty entry list for addEntry. The object is used only for its simple class
     * name in toString.
     */
    public MultiRoleWrapper(Object object) {
        this.kind = 8;
        CoreUtils.requireNonNull(object);
        this.second = object;
        this.first = new ArrayList();
    }

    /**
     * Kind 10 starts with an empty cache, and the checker is only consulted on a cache miss.
     */
    public MultiRoleWrapper(AvailabilityChecker checker) {
        this.kind = 10;
        this.first = new SparseIntArray();
        CoreUtils.requireNonNull(checker);
        this.second = checker;
    }

    /**
     * Kind 22 starts with two empty id arrays.
     */
    public MultiRoleWrapper() {
        this(new JSONArray(), 22, new JSONArray());
    }

    /**
     * Both entries share one SharedStore built from i. They differ only in the last argument: 0
     * for the default entry and 1 for the fallback entry.
     */
    public MultiRoleWrapper(com.onesignal.d i, com.onesignal.d j, com.onesignal.d k) {
        this.kind = 21;
        this.first = new ConcurrentHashMap();
        this.second = new SharedStore(i);
        ((ConcurrentHashMap) this.first).put(EntryKeys.DEFAULT_KEY, new TrackedEntry((SharedStore) second, j, k, 0));
        ((ConcurrentHashMap) this.first).put(EntryKeys.FALLBACK_KEY, new TrackedEntry((SharedStore) second, j, k, 1));
    }

    public MultiRoleWrapper(AppInstance installation) {
        this.kind = 19;
        installation.ensureActive();
        // The file name embeds the installation's persistence key, so each key gets its own file.
        // ensureActive runs before the context is read.
        File file = new File(installation.context.getFilesDir(), "PersistedInstallation." + installation.getPersistenceKey() + ".json");
        this.first = file;
        this.second = installation;
    }

    public MultiRoleWrapper(Bound lower, Bound upper) {
        this.kind = 12;
        // Calling getClass makes a null bound fail immediately with a NullPointerException.
        lower.getClass();
        upper.getClass();
        if (!(0.0f <= 0.0f)) {
            throw new IllegalArgumentException();
        }
        this.first = lower;
        this.second = upper;
    }
}
