package unnamed;

/** Answers a failed load with an empty body: no settings. */
public final class ErrorFallback implements MappingFunction {
    public static final ErrorFallback INSTANCE = new ErrorFallback();

    @Override
    public Object apply(Object error) {
        // Ignores what the error was; every failure yields the same empty body.
        return new AdResponse.Body(null);
    }
}
