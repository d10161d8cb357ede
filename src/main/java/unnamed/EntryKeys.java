/*
 * String constants for the default and fallback entry keys.
 */
package unnamed;

public final class EntryKeys {
    public static final String DEFAULT_KEY = "default";
    public static final String FALLBACK_KEY = "fallback";
}
