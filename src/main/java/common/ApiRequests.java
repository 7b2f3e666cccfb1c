/*
 * Queues the call asynchronously. Results reach subscribers through ApiCallback, not as a return
 * value.
 */
package common;

import android.content.Context;

import network.ApiCallback;
import retrofit2.Call;

/**
 * Sends API calls whose replies go to the EventBus subscribers.
 */
public class ApiRequests {

    public static <T> void enqueue(Context context, Call<T> call) {
        call.enqueue(new ApiCallback<>(context));
    }
}
