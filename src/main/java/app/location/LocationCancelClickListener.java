/*
 * Handles the Cancel button of the location permission dialog by reporting a user-initiated
 * decline, with the fragment's showCloseCommerce flag, to the listener the fragment holds at click
 * time.
 */
package app.location;

import android.content.DialogInterface;

public class LocationCancelClickListener implements DialogInterface.OnClickListener
{
	public final LocationPermissionFragment fragment;

	public LocationCancelClickListener(LocationPermissionFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		fragment.listener.onLocationDeclined(this.fragment.showCloseCommerce, true);
	}
}
