/*
 * Lets Retrofit service methods return LiveData<ApiResponse<T>>. Retrofit asks this factory about
 * each return type, and a matching type yields a LiveDataCallAdapter built for the body type T.
 */
package app.location;

import androidx.lifecycle.LiveData;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.ApiResponse;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class LiveDataCallAdapterFactory extends CallAdapter.Factory
{
	@Override
	public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit)
	{
		if (getRawType(returnType) != LiveData.class)
		{
			// Returning null tells Retrofit to try its other adapter factories for this type.
			return null;
		}

		Type observableType = getParameterUpperBound(0, (ParameterizedType) returnType);
		Type rawObservableType = getRawType(observableType);

		if (rawObservableType != ApiResponse.class)
		{
			throw new IllegalArgumentException("type must be a resource");
		}

		if (!(observableType instanceof ParameterizedType))
		{
			throw new IllegalArgumentException("resource must be parameterized");
		}

		// For example, LiveData<ApiResponse<List<String>>> gives List<String> as the body type.
		Type bodyType = getParameterUpperBound(0, (ParameterizedType) observableType);
		return new LiveDataCallAdapter(bodyType);
	}
}
