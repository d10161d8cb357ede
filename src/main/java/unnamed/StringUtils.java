/*
 * Hands any value to CoreUtils.checkNotNull and returns nothing, as MiscUtils does.
 */
package unnamed;

public final class StringUtils {
    public static void check(Object value) {
        CoreUtils.checkNotNull(value);
    }
}
