/*
 * Bundles what one ad load needs into one immutable object: the component, the app context, the ad
 * config, the request already as JSON text, and two executors. The BackgroundExecutor runs work in
 * turn on one daemon thread, and the ScheduledExecutorService takes delayed work.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class AdLoadContext {
    public final ComponentProvider component;
    public final Context appContext;
    public final AdConfig adConfig;
    public final String requestJson;
    public final BackgroundExecutor executor;
    public final ScheduledExecutorService scheduler;

    public AdLoadContext(ComponentProvider component, Context appContext, AdConfig adConfig, String requestJson,
            BackgroundExecutor executor, ScheduledExecutorService scheduler) {
        this.component = component;
        this.appContext = appContext;
        this.adConfig = adConfig;
        this.requestJson = requestJson;
        this.executor = executor;
        this.scheduler = scheduler;
    }
}
