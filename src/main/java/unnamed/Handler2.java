package unnamed;

/** A continuation: given a finished task, gives its result or a task to follow. */
public interface Handler2 {
    Object getResultOrForward(TaskHandle task);
}
