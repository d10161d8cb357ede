package unnamed;

/** Records the timings and events of a tracked lifecycle. */
public interface LifecycleCallbacks {
    /**
     * Both methods take the start time in milliseconds; recordEvent also carries a message.
     */
    void recordTiming(int id, long startMillis);

    void recordEvent(int id, long startMillis, String message);
}
