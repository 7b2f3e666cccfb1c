package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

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
        int sheetState = closeCommerceMapFragment.bottomSheetBehavior.getState();
        if (BottomSheetBehavior.STATE_COLLAPSED != sheetState && BottomSheetBehavior.STATE_SETTLING != sheetState && BottomSheetBehavior.STATE_HIDDEN != sheetState) {
            closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
