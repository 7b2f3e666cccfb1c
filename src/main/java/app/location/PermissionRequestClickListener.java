/*
 * Handles the OK button of the location permission dialog by launching the fine and coarse
 * location request; the result arrives in the callback registered in onAttach.
 */
package app.location;

import android.content.DialogInterface;

public class PermissionRequestClickListener implements DialogInterface.OnClickListener
{
	public final LocationPermissionFragment fragment;

	public PermissionRequestClickListener(LocationPermissionFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		this.fragment.permissionLauncher.launch(this.fragment.locationPermissions);
	}
}
