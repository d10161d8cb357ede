/*
 * Wraps a Body whose settings may be null; ErrorFallback answers a failed load with such an empty
 * Body.
 */
package unnamed;

public final class AdResponse {
    public final Body body;

    public AdResponse(Body body) {
        this.body = body;
    }

    public static final class Body {
        public final ResponseSettings settings;

        public Body(ResponseSettings settings) {
            this.settings = settings;
        }
    }
}
