/*
 * When a Google Play services last-location request fails, posts the 0,0 placeholder location, so
 * LocationLiveData observers still receive a value.
 */
package app.location;

import androidx.annotation.NonNull;

public class LocationFailureListener implements com.google.android.gms.tasks.OnFailureListener
{
	public final LocationLiveData liveData;

	public LocationFailureListener(LocationLiveData liveData)
	{
		this.liveData = liveData;
	}

	@Override
	public void onFailure(@NonNull Exception e)
	{
		this.liveData.postValue(liveData.zeroLocation());
	}
}
