package unnamed;

/** Marks what a JsWebView's pages talk to. */
public interface JsBridgeHost {
}
