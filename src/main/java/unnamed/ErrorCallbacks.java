package unnamed;

public interface ErrorCallbacks {
    /**
     * Takes only Exceptions; failed tasks go through the mapping below instead.
     */
    void onError(Exception e);

    // Maps a failed task to a retry, a clearer failure or the task itself.
    Object mapAppSetIdError(Task task);
}
