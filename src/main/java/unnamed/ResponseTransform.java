package unnamed;

/** Takes the body out of an AdResponse. */
public final class ResponseTransform implements MappingFunction {
    public static final ResponseTransform INSTANCE = new ResponseTransform();

    @Override
    public Object apply(Object response) {
        return ((AdResponse) response).body;
    }
}
