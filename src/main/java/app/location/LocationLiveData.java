package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import java.util.concurrent.Executor;

import gmsapi.Api;
import gmsapi.GoogleApi;
import gmscall.TaskApiCall;
import gmslocation.LocationCall;
import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskImpl;

/**
 * Location from the Google or Huawei fused provider, chosen once by useHms. A 0,0 location stands
 * for "no location".
 */
public class LocationLiveData extends LiveData<Location>
{
	public gmslocation.FusedLocationProviderClient fusedClient = null;
	public FusedLocationProviderClient hmsClient = null;

	public final Context context;
	public final boolean useHms;

	public LocationLiveData(Context context, boolean useHms)
	{
		this.context = context;
		this.useHms = useHms;
	}

	@NonNull
	public final Location zeroLocation()
	{
		Location zeroLocation = new Location("");
		zeroLocation.setLongitude(0.0);
		zeroLocation.setLatitude(0.0);

		return zeroLocation;
	}

	@Override
	public void onActive()
	{
		super.onActive();

		if (!this.useHms)
		{
			// The client is created on first activation and reused afterwards.
			if (this.fusedClient == null)
			{
				Api<Api.ApiOptions.NoOptions> api = gmslocation.LocationServices.API;
				this.fusedClient = new gmslocation.FusedLocationProviderClient(this.context);
			}

			GoogleApi client = this.fusedClient;

			// Without fine location permission, observers get a 0,0 location first.
			if (ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				// Without the permission, post a zero location.
				postValue(zeroLocation());
			}

			TaskApiCall.Builder callBuilder = new TaskApiCall.Builder<>();
			callBuilder.call = new LocationCall(client);
			callBuilder.methodKey = 2414;
			Task task = client.execute(0, callBuilder.build());
			LocationSuccessListener successListener = new LocationSuccessListener(this);
			TaskImpl taskImpl = (TaskImpl) task;
			// Listeners run on the main thread.
			Executor executor = TaskExecutors.MAIN_THREAD;
			taskImpl.addOnSuccessListener(executor, successListener);
			taskImpl.addOnFailureListener(executor, new LocationFailureListener(this));
		}
		else
		{
			// The client is created on first activation and reused afterwards.
			if (this.hmsClient == null)
			{
				this.hmsClient = LocationServices.getFusedLocationProviderClient(this.context);
			}

			FusedLocationProviderClient client = this.hmsClient;

			if (ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				// Without the permission, post a zero location.
				postValue(zeroLocation());
			}

			// Gives the last known location.
			hmstasks.Task<Location> task = client.getLastLocation();
			task.addOnSuccessListener(new HmsLocationSuccessListener(this));
			task.addOnFailureListener(new HmsLocationFailureListener(this));
		}
	}
}
