/*
 * Hands one object to CoreUtils.checkNotNull and returns nothing.
 */
package unnamed;

public final class MiscUtils {
    public static void checkNotNull(Object object) {
        CoreUtils.checkNotNull(object);
    }
}
