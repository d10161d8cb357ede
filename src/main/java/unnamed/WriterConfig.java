package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * How reports are written: object encoders map an object to the Map of its named fields, value
 * encoders map a value to a plainer one, and the fallback takes any other class.
 */
public final class WriterConfig {
    /**
     * ReportWriter looks classes up by getClass(), so only exact classes match and subtypes go to
     * the fallback.
     */
    public final Map<Class<?>, MappingFunction> objectEncoders = new HashMap<>();
    public final Map<Class<?>, MappingFunction> valueEncoders = new HashMap<>();
    public MappingFunction fallbackEncoder;
    public boolean ignoreNullValues;
}
