package unnamed;

import java.util.Objects;

public final class MiscUtils {
    public static void checkNotNull(Object object) {
        Objects.requireNonNull(object);
    }
}
