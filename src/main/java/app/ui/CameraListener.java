package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.gms.maps.GoogleMap;

/**
 * Collapses the result sheet whenever the Google map camera moves.
 */
public class CameraListener implements GoogleMap.OnCameraMoveListener {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public CameraListener(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public void onCameraMove() {
        int sheetState = closeCommerceResultFragment.bottomSheetBehavior.getState();
        if (BottomSheetBehavior.STATE_COLLAPSED != sheetState && BottomSheetBehavior.STATE_SETTLING != sheetState && BottomSheetBehavior.STATE_HIDDEN != sheetState) {
            closeCommerceResultFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
