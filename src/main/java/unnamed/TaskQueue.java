package unnamed;

import java.util.concurrent.TimeUnit;

/** A queue of tasks timed in unit and run by runner. */
public final class TaskQueue {
    public final TimeUnit unit;
    public final TaskRunner runner;

    /**
     * Unit and runner are held by reference; several queues can share TaskRunner.DEFAULT.
     */
    public TaskQueue(TimeUnit unit, TaskRunner runner) {
        this.unit = unit;
        this.runner = runner;
    }
}
