package unnamed;

import com.google.gson.Gson;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Turns messages into JSON text, and chains pending results. */
public final class MessageConverter {
    private static final Gson GSON = new Gson();

    public static String convert(ProtoMessage message) {
        // Gson reflects over fields, so renaming a message field changes its JSON key.
        return GSON.toJson(message);
    }

    // Fails with TimeoutException unless the input ends within the time, timed on the scheduler.
    public static PendingResult withTimeout(PendingResult input, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        FluentResult result = new FluentResult();
        // The timer fails the result if the input has not ended by then.
        Future<?> timer = scheduler.schedule(() -> result.completeExceptionally(new TimeoutException()), time, unit);
        input.whenComplete((value, error) -> {
            // Cancelling keeps a timeout that is still waiting from firing after the input ends.
            // Passing false means a running timeout is not interrupted.
            timer.cancel(false);
            result.settle(value, error);
        });
        return result;
    }

    // Maps the input's value on the executor; an error passes on as it is.
    public static PendingResult transform(PendingResult input, MappingFunction function, Executor executor) {
        FluentResult result = new FluentResult();
        // Runs on the executor, not on the thread that completed the input.
        input.whenCompleteAsync((value, error) -> {
            if (error == null) {
                apply(result, function, value);
            } else {
                result.completeExceptionally(error);
            }
        }, executor);
        return result;
    }

    // Answers an error of the given class with the fallback's value, on the executor.
    public static PendingResult catching(PendingResult input, Class<? extends Throwable> type, MappingFunction fallback, Executor executor) {
        FluentResult result = new FluentResult();
        input.whenCompleteAsync((value, error) -> {
            // isInstance(null) is false, so a successful value always passes straight through.
            if (type.isInstance(error)) {
                apply(result, fallback, error);
            } else {
                result.settle(value, error);
            }
        }, executor);
        return result;
    }

    private static void apply(PendingResult result, MappingFunction function, Object input) {
        try {
            result.complete(function.apply(input));
        } catch (RuntimeException e) {
            result.completeExceptionally(e);
        }
    }
}
