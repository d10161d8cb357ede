package unnamed;

/** Runs the tasks of task queues. */
public final class TaskRunner {
    /**
     * One shared instance; the class has no state that could differ.
     */
    public static final TaskRunner DEFAULT = new TaskRunner();
}
