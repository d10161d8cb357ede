// Stand-in for Google Play services' cloud messaging client: hands each request to its transport.
package unnamed;

import android.os.Bundle;

import java.util.function.Function;

public final class MessagingClient {
    public final Function<Bundle, Bundle> transport;

    public MessagingClient(Function<Bundle, Bundle> transport) {
        this.transport = transport;
    }

    // Answers with a task that ends on the transport's reply or its failure
    public TaskHandle sendMessage(Bundle request) {
        TaskHandle task = new TaskHandle();
        try {
            // Completes before returning, unlike Google Play services, which replies
            // asynchronously.
            task.complete(transport.apply(request));
        } catch (RuntimeException e) {
            task.completeExceptionally(e);
        }
        return task;
    }
}
