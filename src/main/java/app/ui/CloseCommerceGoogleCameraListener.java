/*
 * Google map camera callback for the close-commerce map. It reuses CameraListener's collapse rule,
 * so it treats sheet states exactly as the result screen does.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.gms.maps.GoogleMap;

/**
 * Collapses the bottom sheet whenever the Google map camera moves.
 */
public class CloseCommerceGoogleCameraListener implements GoogleMap.OnCameraMoveListener {

    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceGoogleCameraListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public void onCameraMove() {
        // The behavior is looked up on each move rather than stored, so a replaced sheet behavior
        // is picked up.
        CameraListener.collapseSheet(closeCommerceMapFragment.bottomSheetBehavior);
    }
}
