/*
 * Supplies the device's last known location as LiveData, using either the Google Play services or
 * the Huawei fused location client, as chosen at construction. Each time the LiveData becomes
 * active, it creates and caches the matching client if needed and requests the last location. The
 * success listeners post the returned location, and the failure listeners post a 0,0 placeholder.
 * When fine location permission is missing, the placeholder is posted before the request is made.
 */
package app.location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.huawei.hms.location.FusedLocationProviderClient;
import com.huawei.hms.location.LocationServices;

import java.util.concurrent.Executor;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

public class LocationLiveData extends MutableLiveData<Location>
{
	/**
	 * Created on the first activation when useHms is false and reused afterwards; hmsClient plays
	 * the same role on the Huawei path.
	 */
	public com.google.android.gms.location.FusedLocationProviderClient fusedClient = null;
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
			if (this.fusedClient == null)
			{
				this.fusedClient = com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(this.context);
			}

			com.google.android.gms.location.FusedLocationProviderClient client = this.fusedClient;

			if (ContextCompat.checkSelfPermission(this.context, android.Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED)
			{
				// Without the permission, post a zero location.
				postValue(zeroLocation());
			}

			Task task = client.getLastLocation();
			LocationSuccessListener successListener = new LocationSuccessListener(this);
			// The Google listeners run on the main thread; the Huawei listeners below are added
			// without an explicit executor.
			Executor executor = TaskExecutors.MAIN_THREAD;
			task.addOnSuccessListener(executor, successListener);
			task.addOnFailureListener(executor, new LocationFailureListener(this));
		}
		else
		{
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

			com.huawei.hmf.tasks.Task<Location> task = client.getLastLocation();
			task.addOnSuccessListener(new HmsLocationSuccessListener(this));
			task.addOnFailureListener(new HmsLocationFailureListener(this));
		}
	}
}
