package unnamed;

import java.util.HashMap;

/** Extra values sent with an ad request. */
public final class ExtrasBundle extends HashMap<String, Object> {
}
