package app.location;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.Html;

/**
 * Helpers for runtime permissions.
 */
public class PermissionUtils
{
	/**
	 * Check that all given permissions have been granted by verifying that each entry in the
	 * given array is of the value {@link PackageManager#PERMISSION_GRANTED}.
	 * Always true before Android M.
	 */
	public static boolean hasPermissions(Activity activity, String[] permissions)
	{
		// Runtime permissions exist only from Android M.
		if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M))
		{
			return true;
		}
		else
		{
			// An empty array gives true.
			for (String permission : permissions)
			{
				if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
				{
					return false;
				}
			}
			return true;
		}
	}

	/**
	 * Shows a dialog explaining a permission request, with OK and Cancel buttons.
	 */
	public static void showPermissionDialog(Activity activity, String permissionTitle, String permissionBody,
											DialogInterface.OnClickListener okListener,
											DialogInterface.OnClickListener cancelListener)
	{
		// A new dialog is shown on every call.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
		// Title and body are parsed as HTML, so markup renders and literal '<' must be escaped.
		dialogBuilder.setTitle(Html.fromHtml(permissionTitle));
		dialogBuilder.setMessage(Html.fromHtml(permissionBody));
		dialogBuilder.setPositiveButton(android.R.string.ok, okListener);
		dialogBuilder.setNegativeButton(android.R.string.cancel, cancelListener);

		dialogBuilder.show();
	}
}
