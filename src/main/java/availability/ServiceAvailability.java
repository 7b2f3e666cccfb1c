/*
 * Wraps the shared GoogleApiAvailability instance. A caller first reads the status and, when it
 * isn't 0, asks for the intent that resolves that status.
 */
package availability;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.GoogleApiAvailability;

/**
 * Whether Google Play services can be used here, and the intent that resolves a problem with it.
 */
public class ServiceAvailability {
    /**
     * The Play services version this app was built against, as the library reports it.
     */
    public static final int VERSION_CODE = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final ServiceAvailability INSTANCE = new ServiceAvailability();

    /**
     * A ConnectionResult status; 0 means available.
     */
    public int getStatus(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
    }

    /**
     * Null when the library has no resolution for the status.
     */
    public Intent getResolutionIntent(Context context, int status, String trackingSource) {
        return GoogleApiAvailability.getInstance().getErrorResolutionIntent(context, status, trackingSource);
    }
}
