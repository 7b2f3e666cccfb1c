package app.location;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import network.Resource;

// Signal a loading status while data is being fetched from the backend.
public class ResourceLoadingObserver implements Observer<Object>
{
	public final NetworkBoundResource resource;

	public ResourceLoadingObserver(NetworkBoundResource resource)
	{
		this.resource = resource;
	}

	@Override
	public void onChanged(@Nullable Object o)
	{
		this.resource.result.setValue(new Resource<>(Resource.Status.LOADING, o, null));
	}
}
