/*
 * Wraps one Retrofit call in LiveData. The request is sent the first time an observer becomes
 * active, and its outcome, either the HTTP response or the thrown error, is delivered as a single
 * ApiResponse value.
 */
package app.location;

import androidx.lifecycle.LiveData;

import java.util.concurrent.atomic.AtomicBoolean;

import network.ApiResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiLiveData extends LiveData<ApiResponse<Object>>
{
	public final AtomicBoolean started = new AtomicBoolean(false);
	public final Call call;

	public ApiLiveData(LiveDataCallAdapter adapter, Call call)
	{
		super();
		this.call = call;
	}

	@Override
	public void onActive()
	{
		super.onActive();

		// compareAndSet lets only the first activation enqueue the call, because a Retrofit call
		// can run only once; later activations just see the last posted value.
		if (started.compareAndSet(false, true))
		{
			call.enqueue(new Callback<Object>()
			{
				@Override
				public void onFailure(Call<Object> call, Throwable t)
				{
					postValue(new ApiResponse<>(t));
				}

				@Override
				public void onResponse(Call<Object> call, Response<Object> response)
				{
					postValue(new ApiResponse<>(response));
				}
			});
		}
	}
}
