/*
 * Acts as one multi-purpose adapter behind many single-method interfaces: each constructor stores
 * a payload in value, and each interface method casts value to the type it expects, so a holder
 * only works through the interfaces that match its payload. The kind field picks the branch in
 * dispatch, applyResult and handleError. pause and resume share ScheduledRefresher state and lock
 * on that refresher, so paused, remainingMillis and the scheduled future change together.
 * applyResult and handleError pair up: kind 8 marks a load tracker loaded or not, while other
 * kinds record status codes only when the statusRecording flag is on.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioAttributes;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class TypedHolder implements FileSource, PauseResumeListener, SplitStrategy, ListenerAction, AsyncTransform, EngineStarter, SettingsSource, ResultCallback, RequestPopulator, ErrorCallback, ValueSupplier, AsyncSupplier, ViewNodeProcessor, AttributesSource, InstanceLookup, SizeSource
{
    /**
     * Selects behaviour in the switching methods; the dedicated constructors fix it (1 for sizes,
     * 2 for a File, 25 for a crypto factory, 26 for audio attributes).
     */
    public final int kind;
    /**
     * Untyped payload; every method casts it, so a holder built with the wrong payload type fails
     * with ClassCastException at the first cast.
     */
    public Object value;

    public TypedHolder(int kind, Object value)
    {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final File getFile() {
        return (File)this.value;
    }

    @Override
    public final void resume() {
        // Acts only when paused; reschedules with the time left over from pause only if that was
        // positive and the old future was cancelled, otherwise it just clears the paused flag.
        RefreshController controller = (RefreshController)this.value;
        ScheduledRefresher refresher = controller.refresher;
        synchronized (refresher)
        {
            if (!refresher.paused)
            {
                return;
            }
            if (refresher.remainingMillis > 0 && refresher.scheduledFuture.isCancelled())
            {
                refresher.schedule(refresher.remainingMillis);
            }
            refresher.paused = false;
        }
    }

    @Override
    public final SplitIterator iterate(TextSplitter splitter, CharSequence text) {
        return new SplitIterator(this, splitter, text, 0);
    }

    
@Override
    public final void dispatch(Object listener)
    {
        // Kinds 5, 9, 10, 18, 20 and 22 have their own branch; every other kind falls to the
        // default and must hold a StateSnapshot with a StateListener listener.
        switch (this.kind)
        {
        case 5:
            EngineHolder holder = (EngineHolder)this.value;
            AdLogger.debug("Releasing engine reference.");
            // Kind 5 ignores the listener argument entirely.
            holder.references.release();
            return;
        case 9:
           EngineStartException startError = (EngineStartException)this.value;
            ErrorListener errorListener = (ErrorListener)listener;
            errorListener.onError(Checks.createError(12, startError.getMessage(), null));
            return;
        case 10:
        AdEvent event = (AdEvent)this.value;
            AdEventListener eventListener = (AdEventListener)listener;
            eventListener.onEvent(event);
            return;
        case 18:
            Pair pair = (Pair)this.value;
            KeyValueListener keyValueListener = (KeyValueListener)listener;
            keyValueListener.onKeyValue((String)pair.first, (String)pair.second);
            return;
        case 20:
            AdStateListener stateListener = (AdStateListener)listener;
            stateListener.onStateChanged((AdState)this.value);
            return;
        case 22:
            PendingUpdate update = (PendingUpdate)this.value;
            UpdateReceiver receiver = (UpdateReceiver)listener;
            receiver.apply(update.payload);
            return;
        default:
            StateSnapshot snapshot = (StateSnapshot) this.value;
            StateListener valueListener = (StateListener) listener;
            valueListener.onValue(snapshot.currentValue);
            return;
        }
    }

    @Override
    public final Object lookup(String name) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // The second argument to getInstance is always null here.
        return ((CryptoEngineFactory)this.value).getInstance(name, null);
    }

    @Override
    public final void applyResult(Object obj) {
        // Kind 8 ignores obj and just marks the tracker loaded; every other kind treats obj as an
        // AdResponse.
        switch (this.kind) {
            case 8:
                LoadTracker tracker = (LoadTracker) this.value;
                tracker.status.setLoaded(true);
                return;
        }
        AdResponse response = (AdResponse)obj;
        // The flag is read on each call, so turning it off stops recording without rebuilding the
        // holder.
        if(((Boolean)FlagRegistry.instance.store.get(Flags.statusRecording)).booleanValue()){ 
            StatusMonitor monitor = (StatusMonitor)this.value;
            monitor.recorder.recordCode(response.body.settings.statusCode);
                StatusRecorder recorder = monitor.recorder;
                long timestampMillis = response.body.settings.timestampMillis;
                // Only the timestamp write is guarded by the recorder's lock; recordCode runs
                // before and outside it.
                synchronized (recorder.lock){
                    recorder.lastTimestamp = timestampMillis;
                }
        }
    }

    @Override
    public final JSONObject getViewInfoJson(View view) {
        // A null view yields all-zero bounds instead of failing.
        if (view == null) {
            return ViewJson.boundsJson(0, 0, 0, 0);
        }
        // The payload is a reused int[2] buffer (see the kind 23 constructor) that
        // getLocationOnScreen overwrites, e.g. a 300x50 view at screen point (100, 250) gives
        // boundsJson(100, 250, 300, 50).
        int[] globalOffsets = (int[])this.value;
        int width = view.getWidth();
        int height = view.getHeight();
        view.getLocationOnScreen(globalOffsets);
        return ViewJson.boundsJson(globalOffsets[0], globalOffsets[1], width, height);
    }

    @Override
    public final void startEngine(boolean enabled, Context context, EngineCallbacks callbacks) throws EngineStartException {
        EngineSession session = (EngineSession)this.value;
        // enabled is applied before start; any Throwable from start is wrapped, then unwrapped so
        // callers receive EngineStartException carrying the original cause.
        try {
            MediaEngine engine = session.engine;
            engine.setEnabled(enabled);
            try {
                engine.delegate.start();
            } catch (Throwable e) {
                throw new MediaEngineException(e);
            }
        } catch (MediaEngineException engineError) {
            throw new EngineStartException(engineError.getCause());
        }
    }

    @Override
    public final void traverseChildren(View view, JSONObject jsonObject, ViewWalker walker, boolean byZ, boolean nestedByZ) {
        // Views that are not ViewGroups have no children, so nothing is visited.
        if (view instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) view;

        if (byZ) {
      // Visit children grouped by ascending Z order.
      HashMap childrenByZ = new HashMap();
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        ArrayList arrayList = (ArrayList) childrenByZ.get(Float.valueOf(child.getZ()));
        if (arrayList == null) {
          arrayList = new ArrayList<>();
          childrenByZ.put(Float.valueOf(child.getZ()), arrayList);
        }
        arrayList.add(child);
      }
      // Z keys are sorted ascending while each list keeps child index order, so children with Z
      // values [1, 0, 1] are visited as child 1, then child 0, then child 2.
      ArrayList zValues = new ArrayList(childrenByZ.keySet());
      Collections.sort(zValues);
      int j = 0;
      int k = zValues.size();
      while (j < k) {
        ArrayList arrayList = (ArrayList)childrenByZ.get(zValues.get(j));
        int i = 0;
        int m = arrayList.size();
        while (i < m) {
          View child = (View)arrayList.get(i);
          ((DefaultViewWalker) walker).visit(child, this, jsonObject, nestedByZ);
          i++;
        } 
        j++;
      } 
        } else {
      // Without byZ, children are visited in plain index order; the walker must be a
      // DefaultViewWalker here too, and nestedByZ is passed on for deeper levels.
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        ((DefaultViewWalker) walker).visit(child, this, jsonObject, nestedByZ);
      } 
        }
        } 
    }

    @Override
    public final PendingResult requestAd(AdRequestParcel request) {
        // Binder.getCallingUid gives the caller's uid only during an incoming binder call;
        // elsewhere it returns this process's own uid.
        return ((AdRequestService)((ServiceHost)this.value).serviceProvider.get()).requestAd(request, Binder.getCallingUid());
    }

    @Override
    public final void populateRequest(RequestBuilder builder) {
        OpenAdConfig openAdConfig = (OpenAdConfig)this.value;
        // ensureMutable must run before the write so the builder's instance can be changed in
        // place.
        builder.ensureMutable();
        AdRequestMessage.setOpenAdConfig((AdRequestMessage) builder.instance, openAdConfig);
    }

    /**
     * Picks the service by extensions version, read only on Android R and later: 5 or more selects
     * the modern service, exactly 4 the legacy one; anything else, including every device before R
     * where the version stays 0, yields no service.
     */
    public final PendingResult fetchAdvertisingIdInfo(boolean recordObservation) {
        AdIdRequest request = new AdIdRequest("com.google.android.gms.ads", recordObservation);
    SdkVersions versions = SdkVersions.INSTANCE;
    int modernVersion = 0;
    Context context = (Context)this.value;
    Checks.checkNotNull(context, "context");

    AdIdService service = null;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
      modernVersion = versions.extensionVersion();
    if (modernVersion >= 5) {
      service = new ModernAdIdService(context);
    } else {
      int legacyVersion = 0;
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        legacyVersion = versions.extensionVersion();
      if (legacyVersion == 4) {
        service = new LegacyAdIdService(context);
      }
    } 

        final AdIdClient client = (service == null) ? null : new AdIdClient(service);
        if (client != null)
            return client.fetch(request);
        // With no usable service the result fails with IllegalStateException instead of returning
        // null.
        return new FailedResult(new IllegalStateException());
    }

    @Override
    public final void handleError(Throwable error) {
        // Kind 8 marks the tracker not loaded and ignores the error itself.
        switch (this.kind) {
            case 8:
                LoadTracker tracker = (LoadTracker)this.value;
                tracker.status.setLoaded(false);
                return;
        }

        if(((Boolean)FlagRegistry.instance.store.get(Flags.statusRecording)).booleanValue()){
            String message = error.getMessage();
            // A null message cannot be matched, so nothing is recorded.
            if (message == null) {
                return;
            }
            Matcher matcher = StatusMonitor.STATUS_PATTERN.matcher(message);
            // The whole message must match, not just contain, the pattern before group 1 is parsed
            // as a code.
            if (matcher.matches()) { 
                int code = Integer.parseInt(matcher.group(1));
                ((StatusMonitor)this.value).recorder.recordCode(code);
            }
        }
    }

    @Override
    public final void pause() {
RefreshController controller = (RefreshController)this.value;
        ScheduledRefresher refresher = controller.refresher;
        synchronized (refresher)
        {
            if (refresher.paused)
            {
                return;
            }
            Future future = refresher.scheduledFuture;
            // Stores how long was left, e.g. a deadline at 10000 ms of elapsed realtime paused at
            // 7500 gives 2500, which resume later reschedules; with no live future the -1 marks
            // nothing to resume.
            if (future != null && !future.isCancelled())
            {
                // cancel(true) may interrupt the refresh if it is already running.
                refresher.scheduledFuture.cancel(true);
                refresher.remainingMillis = refresher.deadlineMillis - SystemClock.elapsedRealtime();
            }
            else
            {
                refresher.remainingMillis = -1L;
            }
            refresher.paused = true;
        }
    }

    public TypedHolder(File file) {
        this.kind = 2;
        this.value = file;
    }

    @Override
    public final PendingResult loadAdRequest() {
        // Builds a request config and a copy of it, plus a signal spec from the request JSON, then
        // takes the loader result from a fresh AdComponent.
        AdLoadContext loadContext = (AdLoadContext)this.value;
        AdComponentRoot root = ((AdComponentRoot)loadContext.component).root;
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.appContext = loadContext.appContext;
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.adUnitId = "adUnitId";
        requestBuilder.requestParcel = loadContext.adConfig.requestParcel;
        requestBuilder.extras = new ExtrasBundle();
        requestBuilder.enabled = true;
        requestConfig.adRequest = requestBuilder.build();
        RequestConfig configCopy = new RequestConfig(requestConfig);
        SignalBuilder signalBuilder = new SignalBuilder(12);
        signalBuilder.requestJson = loadContext.requestJson;
        SignalSpec signalSpec = new SignalSpec(signalBuilder);
        FluentResult loadResult = FluentResult.from((PendingResult)new AdComponent(root, signalSpec, configCopy).loaderProvider.get());
        ResponseTransform transform = ResponseTransform.INSTANCE;
        BackgroundExecutor executor = loadContext.executor;
        // The timeout comes from the loadTimeoutMillis flag and is applied before the transform,
        // so a timeout failure also reaches the catching stage below.
        PendingResult timedResult = MessageConverter.withTimeout(loadResult, ((Long)FlagRegistry.instance.store.get(Flags.loadTimeoutMillis)).longValue(), TimeUnit.MILLISECONDS, loadContext.scheduler);
        // Any Exception from loading, timing out or transforming is replaced through ErrorFallback
        // on the same executor.
        return MessageConverter.catching(MessageConverter.transform(timedResult, transform, executor), Exception.class, ErrorFallback.INSTANCE, executor);
    }

    public TypedHolder(CryptoEngineFactory factory)
    {
        this.kind = 25;
        this.value = factory;
    }

    public TypedHolder()
    {
// Builds media-usage attributes, allowing capture by all apps from Android Q and automatic
// spatialization from S_V2, each step only where the platform supports it.
this.kind = 26;
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN).setFlags(0).setUsage(AudioAttributes.USAGE_MEDIA);
        int sdkInt = DeviceInfo.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.Q) {
            AudioAttributesCompat29.apply(builder, AudioAttributes.ALLOW_CAPTURE_BY_ALL);
        }
        if (sdkInt >= Build.VERSION_CODES.S_V2) {
            AudioAttributesCompat32.apply(builder, AudioAttributes.SPATIALIZATION_BEHAVIOR_AUTO);
        }
        this.value = builder.build();
    }

    public TypedHolder(int kind)
    {
        this.kind = kind;
        // Kind 23 gets the int[2] location buffer used by getViewInfoJson; every other kind gets
        // an empty list.
        if (kind != 23)
        {
            this.value = Collections.emptyList();
            return;
        }
        this.value = new int[2];
    }

    public TypedHolder(int[] sizes)
    {
        this.kind = 1;
        IntArrayView array = null;
        if (sizes != null) {
            // The copy keeps later changes to the caller's array out of the view; null maps to the
            // shared EMPTY view.
            int[] copy = Arrays.copyOf(sizes, sizes.length);
            array = new IntArrayView(copy.length, copy);
        }else{
            array = IntArrayView.EMPTY;
        }
        this.value = array;
    }

    @Override
    public final Object getAppSettingsJson() {
        SharedPreferences sharedPreferences = (SharedPreferences)this.value;
        // A missing key returns the text "{}", an empty JSON object, rather than null.
        return sharedPreferences.getString("app_settings_json", "{}");
    }
}
