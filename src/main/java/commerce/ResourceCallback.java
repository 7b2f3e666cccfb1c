/*
 * Results go out with postValue, which accepts calls from any thread and delivers on the main
 * thread. Subclasses only supply dataOf to pick the payload out of the body.
 */
package commerce;

import androidx.lifecycle.MutableLiveData;

import errors.ErrorInfo;
import network.Resource;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a reply's data as a SUCCESS resource, or an ERROR resource with the reason.
 */
public abstract class ResourceCallback<R, T> implements Callback<R> {

    public final MutableLiveData<Resource<T>> data;

    public ResourceCallback(MutableLiveData<Resource<T>> data) {
        this.data = data;
    }

    public abstract T dataOf(R body);

    @Override
    public void onResponse(Call<R> call, Response<R> response) {
        // A 2xx reply with no body also counts as an error. Its message is the HTTP status text,
        // for example "Not Found" for a 404.
        if (response.isSuccessful() && response.body() != null) {
            data.postValue(Resource.success(dataOf(response.body())));
        } else {
            data.postValue(Resource.error(new ErrorInfo(response.message()), null));
        }
    }

    @Override
    public void onFailure(Call<R> call, Throwable t) {
        // A search replaced by a newer one is cancelled; nobody waits for it any more
        if (!call.isCanceled()) {
            // Error resources always carry null data.
            data.postValue(Resource.error(new ErrorInfo(t.getMessage()), null));
        }
    }
}
