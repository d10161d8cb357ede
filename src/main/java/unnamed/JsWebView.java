/*
 * WebView that turns a function name and JSON argument into a JavaScript call and posts its
 * evaluation to the held handler.
 */
package unnamed;

import android.os.Handler;
import android.webkit.WebView;

public final class JsWebView extends WebView {
    public static final int NO_FLAGS = 0;

    public final Handler handler;
    public final JsBridgeHost jsBridge;

    public boolean ready = false;

    public JsWebView(AppContext appContext, Handler handler, JsBridgeHost jsBridge) {
        super(appContext);
        this.handler = handler;
        this.jsBridge = jsBridge;
    }

    public final void callJsFunction(String functionName, String jsonArg) {
        // For example, name f and argument [1] give the text f([1]); with the argument inserted as
        // is.
        final String invocation = functionName + "(" + jsonArg + ");";
        handler.post(new EvalTask(this, 1, invocation));
    }
}
