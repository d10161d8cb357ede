package unnamed;

import java.util.concurrent.Executor;

/**
 * Shared; a command that throws does so straight into the caller.
 */
public final class ExecutorHolder {
    // Runs each command inline, on the thread that hands it in.
    public static final Executor direct = Runnable::run;
}
