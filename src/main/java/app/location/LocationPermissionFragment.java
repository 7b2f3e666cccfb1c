/*
 * Checks location permission and GPS state and reports the outcome to the host through
 * LocationFragmentListener. On each resume, if both permissions are held, it reports either ready
 * or GPS disabled. Otherwise it shows an explanation dialog: OK launches the system permission
 * request and Cancel reports a decline. The permission callback registered in onAttach repeats the
 * GPS check when everything was granted. Every callback passes along the showCloseCommerce flag
 * read from the arguments.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.pfcti.clubpromerica.R;

import java.util.Map;

public class LocationPermissionFragment extends Fragment
{
	public interface LocationFragmentListener
	{
		void onLocationReady(boolean showCloseCommerce);
		void onLocationDeclined(boolean showCloseCommerce, boolean userInitiated);
		void onGpsDisabled(boolean showCloseCommerce, boolean userInitiated);
	}

	/**
	 * Set from the host in onAttach and cleared in onDetach, so it is non-null only while the
	 * fragment is attached.
	 */
	public LocationFragmentListener listener;

	public boolean showCloseCommerce = false;

	public static final int NO_RESULT = 0;

	// Location permissions requested by this fragment
	public final String[] locationPermissions = new String[] { android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION };

	/**
	 * Registered in onAttach, before onCreate, which registerForActivityResult allows;
	 * PermissionRequestClickListener launches it.
	 */
	public ActivityResultLauncher<String[]> permissionLauncher;

	@Override
	public void onAttach(@NonNull Context context)
	{
		super.onAttach(context);

		if (context instanceof LocationFragmentListener)
		{
			listener = (LocationFragmentListener)context;
		}
		else
		{
			throw new RuntimeException(context + " must implement RegisterFragmentListener");
		}

		// Define a request for the required permission
		permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
			// The request counts as granted only when every entry is true, so an empty result map
			// also counts as granted and falls through to the hasPermissions recheck.
			boolean permissionResult = true;

			for (Map.Entry<String, Boolean> permission: result.entrySet())
			{
				boolean granted = permission.getValue();

				if (!granted)
				{
					permissionResult = false;
				}
			}

			if (permissionResult)
			{
				if (PermissionUtils.hasPermissions(getActivity(), locationPermissions))
				{
					LocationManager locationManager = (LocationManager)requireActivity().getSystemService(Context.LOCATION_SERVICE);
					// Permission alone is not enough: if the GPS provider is off, the host is told
					// that GPS is disabled instead.
					boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
					if (gpsEnabled)
					{
						this.listener.onLocationReady(showCloseCommerce);
					}
					else
					{
						this.listener.onGpsDisabled(showCloseCommerce, true);
					}
				}
			}
			else
			{
				this.listener.onLocationDeclined(showCloseCommerce, true);
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A missing arguments bundle or a missing key both give false.
		this.showCloseCommerce = this.getArguments() != null && this.getArguments().getBoolean("showCloseCommerce", false);
		// Keeps this fragment instance across configuration changes, so fields such as
		// showCloseCommerce survive them.
		setRetainInstance(true);
	}

	@Override
	public void onDetach()
	{
		super.onDetach();
		this.listener = null;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (PermissionUtils.hasPermissions(this.getActivity(), locationPermissions))
		{
			LocationManager locationManager = (LocationManager)requireActivity().getSystemService(Context.LOCATION_SERVICE);
			boolean gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (gpsEnabled)
			{
				this.listener.onLocationReady(showCloseCommerce);
			}
			else
			{
				this.listener.onGpsDisabled(showCloseCommerce, true);
			}
		}
		else
		{
			PermissionUtils.showPermissionDialog(this.requireActivity(), this.getString(R.string.location_permission_title), this.getString(R.string.location_permission_message),
					new PermissionRequestClickListener(this), new LocationCancelClickListener(this));
		}
	}
}
