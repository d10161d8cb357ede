/*
 * An empty event value, carrying no data, that AdEventListener.onEvent receives.
 */
package unnamed;

public final class AdEvent {
}
