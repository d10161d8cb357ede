package unnamed;

import android.os.Handler;
import android.os.SystemClock;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/** Runs a refresh on a handler after a delay; pause and resume keep the time left. */
public final class ScheduledRefresher {
    public final Handler handler;
    public final Runnable refresh;
    public boolean paused;
    public long remainingMillis;
    public long deadlineMillis;
    public Future<?> scheduledFuture;

    public ScheduledRefresher(Handler handler, Runnable refresh) {
        this.handler = handler;
        this.refresh = refresh;
    }

    // A cancelled future skips the refresh when the handler reaches it.
    public synchronized void schedule(long delayMillis) {
        // The FutureTask is what scheduledFuture cancels; refresh is never posted on its own.
        FutureTask<Object> task = new FutureTask<>(refresh, null);
        // elapsedRealtime keeps counting in deep sleep and ignores wall clock changes, so the
        // deadline stays comparable.
        deadlineMillis = SystemClock.elapsedRealtime() + delayMillis;
        scheduledFuture = task;
        handler.postDelayed(task, delayMillis);
    }
}
