package unnamed;

/** Hands timings and events to its logger. */
public final class Tracker {
    public final Logger logger;

    public Tracker(Logger logger) {
        this.logger = logger;
    }

    /** Where timings and events are logged (handed in by the tracker's owner). */
    public interface Logger {
        /**
         * Elapsed time is in milliseconds; the same id scheme is used by logEvent.
         */
        void logTiming(int id, long elapsedMillis);

        void logEvent(int id, long elapsedMillis, Object extra, Object detail, String message);
    }
}
