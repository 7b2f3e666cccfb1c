package app.location;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import network.Resource;
import commerce.TagRepository;

/**
 * Shows cached tags from the database and, if shouldFetch is set, refreshes them from the API.
 */
public abstract class NetworkBoundResource<ResultType, RequestType>
{
	public final MediatorLiveData<Resource<ResultType>> result = new MediatorLiveData<>();

	// Called by the subclass once owner and shouldFetch are set
	@MainThread
	public void init()
	{
		this.result.setValue(new Resource<>(Resource.Status.LOADING, null, null));

		// Load the cached tags from the database.
		LiveData dbSource = ((TagRepository) this).owner.tagDao.loadTags();

		// Decide on the first database value whether to fetch from the network.
		this.result.addSource(dbSource, new Observer<ResultType>()
		{
			@Override
			public void onChanged(@Nullable ResultType o)
			{
				// Remove the initial observation of the database.
				NetworkBoundResource.this.result.removeSource(dbSource);

				TagRepository repo = (TagRepository) NetworkBoundResource.this;

				if (repo.shouldFetch)
				{
					// Fetch from the network, showing the cached data as loading meanwhile.
					LiveData apiSource = repo.owner.apiService.getAllTagsLive();
					// Cached data is emitted as LOADING until the API answers.
					NetworkBoundResource.this.result.addSource(dbSource, new ResourceLoadingObserver(NetworkBoundResource.this));
					NetworkBoundResource.this.result.addSource(apiSource, new FetchResultObserver(NetworkBoundResource.this, apiSource, dbSource));
				}
				else
				{
					NetworkBoundResource.this.result.addSource(dbSource, new Observer<ResultType>()
					{
						@Override
						public void onChanged(@Nullable ResultType value)
						{
							// Every later database change is reported as success.
							NetworkBoundResource.this.result.setValue(Resource.success(value));
						}
					});
				}
			}
		});
	}
}
