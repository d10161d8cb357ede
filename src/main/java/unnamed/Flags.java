/*
 * Shared flags: while unset, statusRecording reads false and loadTimeoutMillis reads ten seconds.
 */
package unnamed;

public final class Flags {
    public static final Flag statusRecording = new Flag(Boolean.FALSE);
    public static final Flag loadTimeoutMillis = new Flag(10_000L);
}
