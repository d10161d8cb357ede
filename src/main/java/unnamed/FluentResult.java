package unnamed;

public final class FluentResult extends PendingResult {
    // The result itself where it is one already, else one that ends as it does.
    public static FluentResult from(PendingResult source) {
        // Returning the same instance avoids wrapping a result that is already fluent.
        if (source instanceof FluentResult) {
            return (FluentResult) source;
        }
        FluentResult result = new FluentResult();
        source.whenComplete(result::settle);
        return result;
    }
}
