package unnamed;

/** A continuation: given a finished task, gives its result or a task to follow. */
public interface Continuation {
    /**
     * Returns Object, so the result can be either a plain value or a follow-on task.
     */
    Object getResultOrForward(TaskHandle task);
}
