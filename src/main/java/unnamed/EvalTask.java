/*
 * Runnable that evaluates its script in the JsWebView, with no result callback, only when kind is
 * 1; any other kind does nothing.
 */
package unnamed;

public final class EvalTask implements Runnable {
    public final JsWebView view;
    public final int kind;
    public final String script;

    public EvalTask(JsWebView view, int kind, String script) {
        this.view = view;
        this.kind = kind;
        this.script = script;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.evaluateJavascript(script, null);
        }
    }
}
