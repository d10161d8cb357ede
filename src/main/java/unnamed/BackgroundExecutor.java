/*
 * Every execute call queues onto one single-thread executor, so commands keep their submission
 * order.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs commands in turn on one daemon thread. */
public final class BackgroundExecutor implements Executor {
    /**
     * Daemon, so this thread never keeps the process from exiting; if a command throws, a fresh
     * thread runs the later ones.
     */
    private final ExecutorService thread = Executors.newSingleThreadExecutor(runnable -> {
        Thread t = new Thread(runnable, "background");
        t.setDaemon(true);
        return t;
    });

    @Override
    public void execute(Runnable command) {
        thread.execute(command);
    }
}
