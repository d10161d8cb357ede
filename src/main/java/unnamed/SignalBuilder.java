/*
 * A mutable builder: the format is fixed at construction and the request JSON is set later, before
 * SignalSpec copies both.
 */
package unnamed;

public final class SignalBuilder {
    public final int format;
    public String requestJson;

    public SignalBuilder(int format) {
        this.format = format;
    }
}
