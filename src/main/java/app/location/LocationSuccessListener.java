/*
 * Posts the location returned by a Google Play services last-location task to the
 * LocationLiveData; a null result is posted as it is.
 */
package app.location;

import android.location.Location;

public class LocationSuccessListener implements com.google.android.gms.tasks.OnSuccessListener
{
	public final LocationLiveData liveData;

	public LocationSuccessListener(LocationLiveData liveData)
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
