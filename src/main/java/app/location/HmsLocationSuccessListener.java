/*
 * Posts the location returned by a Huawei last-location task to the LocationLiveData; a null
 * result is posted as it is.
 */
package app.location;

import android.location.Location;

public class HmsLocationSuccessListener implements com.huawei.hmf.tasks.OnSuccessListener
{
	public final LocationLiveData liveData;

	public HmsLocationSuccessListener(LocationLiveData liveData)
	{
		this.liveData = liveData;
	}

	@Override
	public void onSuccess(Object result)
	{
		Location location = (Location)result;
		this.liveData.postValue(location);
	}
}
