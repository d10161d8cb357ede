/*
 * A mutable pair of app context and ad request; the copy constructor copies both references, not
 * the objects behind them.
 */
package unnamed;

import android.content.Context;

public final class RequestConfig {
    public Context appContext;
    public AdRequestBuilder.Request adRequest;

    public RequestConfig() {
    }

    public RequestConfig(RequestConfig other) {
        appContext = other.appContext;
        adRequest = other.adRequest;
    }
}
