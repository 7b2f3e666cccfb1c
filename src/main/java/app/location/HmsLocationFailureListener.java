/*
 * When a Huawei last-location request fails, posts the 0,0 placeholder location, so
 * LocationLiveData observers still receive a value.
 */
package app.location;

public class HmsLocationFailureListener implements com.huawei.hmf.tasks.OnFailureListener
{
	public final LocationLiveData liveData;

	public HmsLocationFailureListener(LocationLiveData liveData)
	{
		this.liveData = liveData;
	}

	@Override
	public void onFailure(Exception e)
	{
		this.liveData.postValue(liveData.zeroLocation());
	}
}
