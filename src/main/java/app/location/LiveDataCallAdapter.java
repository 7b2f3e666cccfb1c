/*
 * Retrofit call adapter that returns a LiveData of ApiResponse in place of a Call. It keeps the
 * body type for Retrofit and hands each call to an ApiLiveData built with this adapter.
 */
package app.location;

import androidx.lifecycle.LiveData;

import java.lang.reflect.Type;

import network.ApiResponse;
import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Turns a Retrofit call into a LiveData that runs it once it is observed.
 */
public class LiveDataCallAdapter<R> implements CallAdapter<R, LiveData<ApiResponse<R>>>
{
	public final Type responseType;

	public LiveDataCallAdapter(Type responseType)
	{
		this.responseType = responseType;
	}

	@Override
	public Type responseType()
	{
		// Retrofit uses this type to choose the converter for the response body.
		return responseType;
	}

	@Override
	public LiveData<ApiResponse<R>> adapt(Call<R> call)
	{
		// The raw cast makes the ApiLiveData fit the generic return type. Each adapted call gets
		// its own LiveData.
		return (LiveData) new ApiLiveData(this, call);
	}
}
