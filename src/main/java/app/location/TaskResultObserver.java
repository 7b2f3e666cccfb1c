/*
 * Publishes each value of the reloaded tag query as a success Resource, which completes the fetch
 * path that FetchResultObserver and SaveTagsTask begin.
 */
package app.location;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import network.Resource;

public class TaskResultObserver implements Observer<Object>
{
	public final SaveTagsTask task;

	public TaskResultObserver(SaveTagsTask task)
	{
		this.task = task;
	}

	@Override
	public void onChanged(@Nullable Object value)
	{
		this.task.resource.result.setValue(Resource.success(value));
	}
}
