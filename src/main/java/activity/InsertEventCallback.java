/*
 * Handles the server reply to an insert-event request. Any reply with a body makes the activity
 * send the like event for the same request. Only a body whose status code is 200 is also posted on
 * the default EventBus for its subscribers.
 */
package activity;

import android.content.Context;

import com.bs.ecommerce.data.network.response.ProductRequestResponse;
import com.bs.ecommerce.model.InsertEventRequest;
import com.bs.ecommerce.ui.activity.MainActivity;

import network.ApiCallback;
import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class InsertEventCallback extends ApiCallback<ProductRequestResponse> {

    public final MainActivity activity;
    public final InsertEventRequest request;

    public InsertEventCallback(MainActivity activity, Context context, InsertEventRequest request) {
        super(context);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void onResponse(Call<ProductRequestResponse> call, Response<ProductRequestResponse> response) {
        // Retrofit gives a null body for error replies, so those end the callback with no action.
        if (response.body() != null) {
            activity.sendLikeEvent(request);
            // The like event still goes out for non-200 bodies; only the bus post depends on the
            // code.
            if (response.body().getStatusCode() == 200) {
                EventBus.getDefault().post(response.body());
            }
        }
    }
}
