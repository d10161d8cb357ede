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
import java.util.HashSet;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

/**
 * One holder for many single-method callbacks; kind picks the branch in methods that switch on it,
 * and value's runtime type must match what the called method casts it to, or a ClassCastException
 * follows.
 */
public final class TypedHolder implements FileSource, PauseResumeListener, SplitStrategy, ListenerAction, AsyncTransform, EngineStarter, SettingsSource, ResultCallback, RequestPopulator, ErrorCallback, ValueSupplier, AsyncSupplier, ViewNodeProcessor, AttributesSource, InstanceLookup, SizeSource
{
    public final int kind;
    public Object value;

    public TypedHolder(int i, Object  obj)
    {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final File getFile() {
        return (File)this.value;
    }

    @Override
    public final void resume() {
        RefreshController task = (RefreshController)this.value;
        ScheduledRefresher refresher = task.refresher;
        synchronized (refresher)
        {
            // Resuming when not paused does nothing, so a running schedule is never doubled.
            if (!refresher.paused)
            {
                return;
            }
            // Reschedules only if time was left at pause and the earlier future was cancelled,
            // e.g. 4000 ms left at pause schedules again for 4000 ms.
            if (refresher.remainingMillis > 0 && refresher.scheduledFuture.isCancelled())
            {
                refresher.schedule(refresher.remainingMillis);
            }
            // Cleared inside the lock, so pause and resume on the same refresher cannot
            // interleave.
            refresher.paused = false;
        }
    }

    @Override
    public final SplitIterator iterate(TextSplitter otoPlayer, CharSequence playerControlView) {
        SplitIterator k = new SplitIterator(this, otoPlayer, playerControlView, 0);
        return k;
    }

    
@Override
    public final void dispatch(Object r)
    {
        switch (this.kind)
        {
        case 5:
            EngineInstance engine = (EngineInstance)r;
            EngineHolder holder = (EngineHolder)this.value;
            AdLogger.debug("Releasing engine reference.");
            holder.references.release();
            return;
        case 9:
           EngineStartException startError = (EngineStartException)this.value;
            ErrorListener errorListener = (ErrorListener)r;
            errorListener.onError(Checks.createError(12, startError.getMessage(), null));
            return;
        case 10:
        AdEvent event = (AdEvent)this.value;
            AdEventListener eventListener = (AdEventListener)r;
            eventListener.onEvent(event);
            return;
        case 18:
            Pair pair = (Pair)this.value;
            KeyValueListener keyValueListener = (KeyValueListener)r;
            keyValueListener.onKeyValue((String)pair.first, (String)pair.second);
            return;
        case 20:
            AdStateListener stateListener = (AdStateListener)r;
            stateListener.onStateChanged((AdState)this.value);
            return;
        case 22:
            PendingUpdate update = (PendingUpdate)this.value;
            UpdateReceiver receiver = (UpdateReceiver)r;
            UpdateMetadata metadata = (UpdateMetadata) update.metadata;
            receiver.apply(update.payload);
            return;
        default:
            StateSnapshot snapshot = (StateSnapshot) this.value;
            StateListener listener = (StateListener) r;
            listener.onValue(snapshot.currentValue);
            return;
        }
    }

    @Override
    public final Object lookup(String CachedSharedPreferences) throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((CryptoEngineFactory)(AlgorithmFactory)this.value).getInstance(CachedSharedPreferences, null);
    }

    @Override
    public final void applyResult(Object obj) {
        switch (this.kind) {
            case 8:
            Void void_ = (Void) obj;
                LoadTracker tracker = (LoadTracker) this.value;
                tracker.status.setLoaded(true);
                return;
        }
        AdResponse response = (AdResponse)obj;
        // Status codes and timestamps are recorded only while the statusRecording flag is on.
        if(((Boolean)FlagRegistry.instance.store.get(Flags.statusRecording)).booleanValue()){ 
            StatusMonitor monitor = (StatusMonitor)this.value;
            monitor.recorder.recordCode(((ResponseSettings) response.body.settings).statusCode);
                StatusRecorder recorder = monitor.recorder;
                long j =((ResponseSettings) response.body.settings).timestampMillis;
                // The timestamp is written under the recorder's lock so readers holding that lock
                // see a consistent value.
                synchronized (recorder.lock){
                    recorder.lastTimestamp = j;
                }
        }
    }

    @Override
    public final JSONObject getViewInfoJson(View view) {
        // A null view reports all-zero bounds instead of throwing.
        if (view == null) {
            return ViewJson.boundsJson(0, 0, 0, 0);
        }
        int[] globalOffsets = (int[])this.value;
        int width = view.getWidth();
        int height = view.getHeight();
        // Writes the view's screen position into the shared int[2] held in value, which is then
        // read back as x and y; calls on the same holder overwrite each other's result.
        view.getLocationOnScreen(globalOffsets);
        int[] anchorOffsets = (int[])this.value;
        return ViewJson.boundsJson(anchorOffsets[0], anchorOffsets[1], width, height);
    }

    @Override
    public final void startEngine(boolean z, Context context, EngineCallbacks callbacks) throws EngineStartException {
        EngineSession session = (EngineSession)this.value;
        try {
            MediaEngine engine = (MediaEngine) session.engine;
            engine.setEnabled(z);
            MediaEngine startedEngine = (MediaEngine) session.engine;
            try {
                startedEngine.delegate.start();
            } catch (Throwable e) {
                // Any throwable from start is wrapped so the outer catch turns it into
                // EngineStartException carrying the original cause.
                throw new MediaEngineException(e);
            }
        } catch (MediaEngineException engineError) {
            TextSplitter otoPlayer = AdLogger.splitter;
            throw new EngineStartException(engineError.getCause());
        }
    }

    @Override
    public final void traverseChildren(View v1, JSONObject jsonObject, ViewWalker walker, boolean z, boolean z2) {
        // Views that are not ViewGroups have no children, so nothing is visited.
        if (v1 instanceof ViewGroup) {
        ViewGroup viewGroup = (ViewGroup) v1;

        // When true, children are visited from lowest to highest Z; children with equal Z keep
        // their child-index order within their group.
        if (z) {
      // Visit children grouped by ascending Z order.
      HashMap hashMap = new HashMap();
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        ArrayList arrayList = (ArrayList) hashMap.get(Float.valueOf(child.getZ()));
        if (arrayList == null) {
          arrayList = new ArrayList<>();
          hashMap.put(Float.valueOf(child.getZ()), arrayList);
        }
        arrayList.add(child);
      }
      ArrayList arrayList1 = new ArrayList(hashMap.keySet());
      Collections.sort(arrayList1);
      int j = 0;
      int k = arrayList1.size();
      while (j < k) {
        ArrayList arrayList = (ArrayList)hashMap.get( (Float)arrayList1.get(j));
        int i = 0;
        int m = arrayList.size();
        while (i < m) {
          View child = (View)arrayList.get(i);
          ((DefaultViewWalker) walker).visit(child, this, jsonObject, z2);
          i++;
        } 
        j++;
      } 
        } else {
      // Without Z ordering, children are visited in plain child-index order.
      for (int i = 0; i < viewGroup.getChildCount(); i++) {
        View child = viewGroup.getChildAt(i);
        ((DefaultViewWalker) walker).visit(child, this, jsonObject, z2);
      } 
        }
        } 
    }

    @Override
    public final PendingResult requestAd(AdRequestParcel request) {
        // The calling UID is taken from the current Binder transaction, so this must run on the
        // binder thread that received the call.
        return ((AdRequestService)((LazyProvider)((ServiceHost)this.value).serviceProvider).get()).requestAd(request, Binder.getCallingUid());
    }

    @Override
    public final void populateRequest(RequestBuilder builder) {
        OpenAdConfig appOpenAd = (OpenAdConfig)this.value;
        // The builder must be made mutable before its message instance is changed.
        builder.ensureMutable();
        AdRequestMessage.setOpenAdConfig((AdRequestMessage) builder.instance, appOpenAd);
    }

    public final PendingResult fetchAdvertisingIdInfo(boolean b) {
        AdIdRequest request = new AdIdRequest("com.google.android.gms.ads", b);
    SdkVersions versions = SdkVersions.INSTANCE;
    int advertising_id_info_service_version_code = 0;
    Context context = (Context)this.value;
    Checks.checkNotNull(context, "context");

    AdIdService service = null;
    // extensionVersion is read only on API 30 or higher; below that the version stays 0 and no
    // service is chosen.
    if (Build.VERSION.SDK_INT >= 30)
      advertising_id_info_service_version_code = versions.extensionVersion();
    // Version 5 or higher selects the modern service; exactly 4 selects the legacy one; any other
    // value leaves no service.
    if (advertising_id_info_service_version_code >= 5) {
      service = new ModernAdIdService((Context)this.value);
    } else {
      int common_google_play_services_version_code = 0;
      if (Build.VERSION.SDK_INT >= 30)
        common_google_play_services_version_code = versions.extensionVersion();
      if (common_google_play_services_version_code == 4) {
        service = new LegacyAdIdService((Context)this.value);
      }
    } 

        final AdIdClient client = (service == null) ? null : new AdIdClient(service);
        // With no usable service the result fails with IllegalStateException instead of returning
        // null.
        if (client != null)
            return client.fetch(request);
        IllegalStateException illegalStateException = new IllegalStateException();
        return new FailedResult(illegalStateException);
    }

    @Override
    public final void handleError(Throwable th) {
        switch (this.kind) {
            case 8:
                LoadTracker tracker = (LoadTracker)this.value;
                tracker.status.setLoaded(false);
                return;
        }

        Flag defaultAdRequest = Flags.statusRecording;
        if(((Boolean)FlagRegistry.instance.store.get(defaultAdRequest)).booleanValue()){
            String message = th.getMessage();
            // A throwable without a message has no status code to extract and is ignored.
            if (message == null) {
                return;
            }
            Matcher matcher = StatusMonitor.STATUS_PATTERN.matcher(message);
            // Only messages that match the status pattern as a whole are recorded; group 1 is
            // parsed as the integer code.
            if (matcher.matches()) { 
                int i = Integer.parseInt(matcher.group(1));
                ((StatusMonitor)this.value).recorder.recordCode(i);
            }
        }
    }

    @Override
    public final void pause() {
RefreshController task = (RefreshController)this.value;
        ScheduledRefresher refresher = task.refresher;
        synchronized (refresher)
        {
            // Pausing twice is a no-op, so the first pause's saved remaining time is not
            // overwritten.
            if (refresher.paused)
            {
                return;
            }
            Future future = refresher.scheduledFuture;
            if (future != null && !future.isCancelled())
            {
                refresher.scheduledFuture.cancel(true);
                // Saves the time left until the deadline so resume can reschedule for only the
                // remainder; a negative result means the deadline had already passed, and resume
                // then skips rescheduling.
                refresher.remainingMillis = refresher.deadlineMillis - SystemClock.elapsedRealtime();
            }
            else
            {
                // -1 marks that nothing was pending when paused, so resume will not schedule
                // anything.
                refresher.remainingMillis = -1L;
            }
            refresher.paused = true;
        }
    }

    /**
     * Kind 2 wraps a file returned by getFile.
     */
    public TypedHolder(File  mdbFile) {
        this.kind = 2;
        this.value = mdbFile;
    }

    @Override
    public final PendingResult loadAdRequest() {
        AdLoadContext loadContext = (AdLoadContext)this.value;
        AdComponentRoot root = ((AdComponentRoot)(ComponentProvider)loadContext.component).root;
        RequestConfig requestConfig = new RequestConfig();
        requestConfig.appContext = loadContext.appContext;
        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.adUnitId = "adUnitId";
        requestBuilder.requestParcel = ((AdConfig)loadContext.adConfig).requestParcel;
        requestBuilder.extras = new ExtrasBundle();
        requestBuilder.enabled = true;
        requestConfig.adRequest = requestBuilder.build();
        RequestConfig hi3Copy = new RequestConfig(requestConfig);
        SignalBuilder signalBuilder = new SignalBuilder(12);
        signalBuilder.requestJson = (String)loadContext.requestJson;
        SignalSpec signalSpec = new SignalSpec(signalBuilder);
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        new HashSet<>();
        FluentResult loadResult = FluentResult.from((PendingResult)new AdComponent(root, signalSpec, hi3Copy).loaderProvider.get());
        ResponseTransform transform = ResponseTransform.INSTANCE;
        BackgroundExecutor executor = (BackgroundExecutor)loadContext.executor;
        // The load fails if it does not finish within loadTimeoutMillis from the flag registry,
        // timed on the context's scheduler.
        FluentResult timedResult = (FluentResult)MessageConverter.withTimeout(loadResult, ((Long)FlagRegistry.instance.store.get(Flags.loadTimeoutMillis)).longValue(), TimeUnit.MILLISECONDS, loadContext.scheduler);
        // Any Exception from loading, timing out or transforming is handled by ErrorFallback on
        // the same executor.
        return MessageConverter.catching(MessageConverter.transform(timedResult, transform, executor), Exception.class, ErrorFallback.INSTANCE, executor);
    }

    /**
     * Kind 25 wraps the factory used by lookup.
     */
    public TypedHolder(CryptoEngineFactory factory)
    {
        this.kind = 25;
        this.value = factory;
    }

    public TypedHolder()
    {
this.kind = 26;
        // Built once at construction; the level-specific settings are applied only on API 29 and
        // 32 or higher.
        AudioAttributes.Builder builder = new AudioAttributes.Builder().setContentType(0).setFlags(0).setUsage(1);
        int sdkInt = DeviceInfo.SDK_INT;
        if (sdkInt >= 29) {
            AudioAttributesCompat29.apply(builder, 1);
        }
        if (sdkInt >= 32) {
            AudioAttributesCompat32.apply(builder, 0);
        }
        AudioAttributes build=builder.build();
        this.value =build;}

    /**
     * Kind 23 holds a fresh int[2] buffer used for screen coordinates; every other kind starts
     * with an empty list.
     */
    public TypedHolder(int k)
    {
        this.kind = k;
        if (k != 23)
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
            int [] arrayOfInt;
            // Copies the input, so later changes to the caller's array do not affect this holder;
            // null becomes the shared empty view.
            array = new IntArrayView((arrayOfInt=Arrays.copyOf(sizes, sizes.length)).length, arrayOfInt);
        }else{
            array = IntArrayView.EMPTY;
        }
        this.value = array;
    }

    @Override
    public final Object getAppSettingsJson() {
        SharedPreferences sharedPreferences = (SharedPreferences)this.value;
        // Returns "{}" when the key is absent, so callers always get parseable JSON text.
        return sharedPreferences.getString("app_settings_json", "{}");
    }
}
