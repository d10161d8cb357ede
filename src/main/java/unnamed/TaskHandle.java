package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CompletionException;
import java.util.concurrent.Executor;

/**
 * The outcome of an asynchronous task: a result, an exception or a cancellation, carried by a
 * CompletableFuture. Task, Completer and ResultSource are the same idea under other names.
 */
public class TaskHandle extends CompletableFuture<Object> {
    /**
     * Set by any cancel call, even one after completion, when isCancelled stays false.
     */
    public boolean canceled;

    public boolean isSuccessful() {
        return isDone() && !isCompletedExceptionally();
    }

    public Object getResult() {
        // Null while pending; a failed task throws CompletionException and a cancelled one throws
        // CancellationException.
        return getNow(null);
    }

    public Exception getException() {
        if (!isCompletedExceptionally()) {
            return null;
        }
        try {
            join();
        } catch (CompletionException e) {
            // join wraps the stored exception, so its cause is the one that was set.
            return (Exception) e.getCause();
        } catch (CancellationException e) {
            // A cancelled task reports the CancellationException itself.
            return e;
        }
        return null;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        canceled = true;
        return super.cancel(mayInterruptIfRunning);
    }

    // Once this task is done, runs the continuation on the executor; a task that it returns is
    // followed, any other value completes the returned task.
    public TaskHandle continueWithTask(Executor executor, Continuation continuation) {
        TaskHandle next = new TaskHandle();
        whenCompleteAsync((result, error) -> {
            try {
                // Runs on success and failure alike; the continuation reads this task's outcome
                // itself.
                Object out = continuation.getResultOrForward(this);
                if (out instanceof TaskHandle) {
                    ((TaskHandle) out).whenComplete((value, failure) -> {
                        if (failure == null) {
                            next.complete(value);
                        } else {
                            // Passes on the unwrapped exception rather than the
                            // CompletionException that whenComplete gives.
                            next.completeExceptionally(((TaskHandle) out).getException());
                        }
                    });
                } else {
                    next.complete(out);
                }
            } catch (RuntimeException e) {
                // A continuation that throws fails next instead of escaping into the executor.
                next.completeExceptionally(e);
            }
        }, executor);
        return next;
    }
}
