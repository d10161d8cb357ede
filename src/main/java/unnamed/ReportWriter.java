/*
 * Turns a value into JSON on an Android JsonWriter. Nulls, strings, booleans and numbers are
 * written directly, and a Map becomes an object, field by field. Any other value goes through an
 * encoder, and add then recurses on the encoder's result until only plain values and Maps are
 * left. Encoders are found by the value's exact class through getClass, so a subclass gets no
 * encoder from its parent. Callers call add one or more times and then finish.
 */
package unnamed;

import android.util.JsonWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

/** Writes objects as JSON through the encoders of a WriterConfig. */
public final class ReportWriter {
    public final JsonWriter jsonWriter;
    private final Map<Class<?>, MappingFunction> objectEncoders;
    private final Map<Class<?>, MappingFunction> valueEncoders;
    private final MappingFunction fallbackEncoder;
    private final boolean ignoreNullValues;

    public ReportWriter(Writer writer, Map<Class<?>, MappingFunction> objectEncoders,
            Map<Class<?>, MappingFunction> valueEncoders, MappingFunction fallbackEncoder,
            boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    public ReportWriter add(Object value) throws IOException {
        if (value == null) {
            jsonWriter.nullValue();
        } else if (value instanceof String) {
            jsonWriter.value((String) value);
        } else if (value instanceof Boolean) {
            jsonWriter.value((Boolean) value);
        } else if (value instanceof Number) {
            jsonWriter.value((Number) value);
        } else if (value instanceof Map) {
            jsonWriter.beginObject();
            for (Map.Entry<?, ?> field : ((Map<?, ?>) value).entrySet()) {
                // With ignoreNullValues set, a null field is dropped, name and all: {a=null, b=1}
                // writes {"b":1}, and without the flag it writes {"a":null,"b":1}.
                if (field.getValue() != null || !ignoreNullValues) {
                    // Keys go through String.valueOf, so a key that is not a String still becomes
                    // a name, and a null key becomes "null".
                    jsonWriter.name(String.valueOf(field.getKey()));
                    add(field.getValue());
                }
            }
            jsonWriter.endObject();
        } else {
            // The class's object encoder (to a field Map), else its value encoder, else the fallback.
            add(objectEncoders.getOrDefault(value.getClass(),
                    valueEncoders.getOrDefault(value.getClass(), fallbackEncoder)).apply(value));
        }
        // Returns this so that calls to add can be chained.
        return this;
    }

    // Ends the report: what is written so far goes on to the writer.
    public void finish() throws IOException {
        jsonWriter.flush();
    }
}
