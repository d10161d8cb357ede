package unnamed;

import java.util.Objects;

public final class StringUtils {
    // Fails on a null value.
    public static void check(Object value) {
        Objects.requireNonNull(value);
    }
}
