package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class FlagRegistry {
    public static final FlagRegistry instance = new FlagRegistry();
    public final Store store = new Store();

    /** The values set for flags; a flag never set reads as its default. */
    public static final class Store extends ConcurrentHashMap<Flag, Object> {
        /**
         * Keys match by identity, since Flag keeps Object's equals. An unset flag reads as its
         * default.
         */
        public Object get(Flag flag) {
            return getOrDefault(flag, flag.defaultValue);
        }
    }
}
