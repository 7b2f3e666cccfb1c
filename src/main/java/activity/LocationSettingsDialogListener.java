/*
 * Handles a click on the location dialog. With promptLocation set it calls
 * showCloseCommerceMap(true). Otherwise it starts the location service and opens the system
 * location settings screen, where the user can turn location on.
 */
package activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.bs.ecommerce.ui.activity.MainActivity;

public class LocationSettingsDialogListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;
    public final boolean promptLocation;

    public LocationSettingsDialogListener(MainActivity activity, boolean promptLocation) {
        this.activity = activity;
        this.promptLocation = promptLocation;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (promptLocation) {
            activity.showCloseCommerceMap(true);
        } else {
            activity.startLocationService();
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
    }
}
