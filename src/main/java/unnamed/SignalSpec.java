/*
 * A snapshot of a SignalBuilder's format and request JSON, so changes made to the builder later do
 * not reach it.
 */
package unnamed;

public final class SignalSpec {
    public final int format;
    public final String requestJson;

    public SignalSpec(SignalBuilder builder) {
        format = builder.format;
        requestJson = builder.requestJson;
    }
}
