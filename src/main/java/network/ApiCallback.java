/*
 * Turns Retrofit callbacks into EventBus events: subscribers receive either the body object itself
 * or a FailureMessage.
 */
package network;

import android.content.Context;

import com.bs.ecommerce.data.network.response.FailureMessage;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Posts a reply's body on the EventBus; a failed call, or a reply the server marks as failed, is posted as a
 * FailureMessage.
 */
public class ApiCallback<T> implements Callback<T> {

    public final Context context;

    public ApiCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // An HTTP error reply is wrapped in HttpException with DEFINED_SERVER_ERROR; a network or
        // conversion failure goes through onFailure with UNDEFINED_REQUEST_TYPE.
        if (!response.isSuccessful()) {
            EventBus.getDefault().post(new FailureMessage(new HttpException(response), FailureMessage.DEFINED_SERVER_ERROR));
        } else if (response.body() != null) {
            EventBus.getDefault().post(response.body());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        EventBus.getDefault().post(new FailureMessage(t, FailureMessage.UNDEFINED_REQUEST_TYPE));
    }
}
