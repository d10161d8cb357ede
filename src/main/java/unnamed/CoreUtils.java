/*
 * Small helpers. concat joins two strings, printing a null as "null"; both null checks throw
 * NullPointerException, and requireNonNull returns its argument.
 */
package unnamed;

import java.util.Objects;

public final class CoreUtils {
    public static String concat(String first, String second) {
        return first + second;
    }

    public static void checkNotNull(Object object) {
        Objects.requireNonNull(object);
    }

    public static Object requireNonNull(Object object) {
        return Objects.requireNonNull(object);
    }
}
