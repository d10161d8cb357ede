/*
 * Builds a Task that has already failed with the given exception, so it is returned rather than
 * thrown.
 */
package unnamed;

public final class Preconditions {
    public static Task forException(Exception e) {
        Task task = new Task();
        task.completeExceptionally(e);
        return task;
    }
}
