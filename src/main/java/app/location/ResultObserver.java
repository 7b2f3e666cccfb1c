/*
 * Emits an error Resource built from the failed response's error message, paired with each value
 * the cached tag source delivers, so stored tags can still be shown alongside the error.
 */
package app.location;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import errors.ErrorInfo;
import network.ApiResponse;
import network.Resource;

public class ResultObserver implements Observer<Object>
{
	public final FetchResultObserver parent;
	public final ApiResponse response;

	public ResultObserver(FetchResultObserver parent, ApiResponse response)
	{
		this.parent = parent;
		this.response = response;
	}

	@Override
	public void onChanged(@Nullable Object value)
	{
		this.parent.resource.result.setValue(Resource.error(new ErrorInfo(response.errorMessage), value));
	}
}
