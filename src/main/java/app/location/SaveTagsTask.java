/*
 * Stores a successful tag response in the database off the main thread. Then, back on the main
 * thread, it attaches a new tag query to the resource so the saved tags are emitted as a success.
 */
package app.location;

import android.os.AsyncTask;

import com.bs.ecommerce.model.TagSettingResponse;

import network.ApiResponse;
import commerce.TagRepository;

public class SaveTagsTask extends AsyncTask<Void, Void, Void>
{
	public final NetworkBoundResource resource;
	public final ApiResponse response;

	public SaveTagsTask(NetworkBoundResource resource, ApiResponse response)
	{
		this.resource = resource;
		this.response = response;
	}

	@Override
	public Void doInBackground(Void... voids)
	{
		// The response body is cast to TagSettingResponse, and saveTags receives its data.
		TagSettingResponse tagResponse = (TagSettingResponse) this.response.body;
		((TagRepository) this.resource).owner.tagDao.saveTags(tagResponse.getData());

		return null;
	}

	@Override
	public void onPostExecute(Void v)
	{
		this.resource.result.addSource(((TagRepository) this.resource).owner.tagDao.loadTags(), new TaskResultObserver(this));
	}
}
