/*
 * Adds no behaviour to ApiCallback; the constructor only passes the context up.
 */
package callback;

import android.content.Context;

import network.ApiCallback;

/**
 * The services' name for ApiCallback: the reply body goes to the EventBus.
 */
public class ResponseCallback<T> extends ApiCallback<T> {

    public ResponseCallback(Context context) {
        super(context);
    }
}
