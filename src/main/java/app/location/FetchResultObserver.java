/*
 * Handles the network result for the tag resource. When the API answers, both the API source and
 * the cached-tag source are detached. A 2xx response is then stored by SaveTagsTask, while any
 * other code reattaches the cached tags so they are reported together with the error.
 */
package app.location;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import network.ApiResponse;

public class FetchResultObserver implements Observer
{
	public final NetworkBoundResource resource;
	public final LiveData apiSource;
	public final LiveData tagsSource;

	public FetchResultObserver(NetworkBoundResource resource, LiveData apiSource, LiveData tagsSource)
	{
		this.resource = resource;
		this.apiSource = apiSource;
		this.tagsSource = tagsSource;
	}

	@Override
	public void onChanged(@Nullable Object o)
	{
		ApiResponse response = (ApiResponse)o;
		// The tag source is removed first so it can be re-added below with a different observer,
		// which MediatorLiveData rejects while the old observer is still attached.
		this.resource.result.removeSource(apiSource);
		this.resource.result.removeSource(tagsSource);

		int code = response.code;
		// Only 200 to 299 count as success, so 204 is saved while 304 or 404 take the error
		// branch.
		if (code >= 200 && code < 300)
		{
			new SaveTagsTask(this.resource, response).execute();
		}
		else
		{
			// On failure, report the cached data together with the error.
			this.resource.result.addSource(tagsSource, new ResultObserver(this, response));
		}
	}
}
