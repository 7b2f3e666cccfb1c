package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.maps.HuaweiMap;

/**
 * Collapses the bottom sheet whenever the Huawei map camera moves.
 */
public class CloseCommerceMapCameraListener implements HuaweiMap.OnCameraMoveListener {

    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceMapCameraListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public void onCameraMove() {
        int sheetState = closeCommerceMapFragment.bottomSheetBehavior.getState();
        // A sheet that is settling is left alone so its animation is not cut short. Hidden or
        // collapsed sheets stay as they are.
        if (BottomSheetBehavior.STATE_COLLAPSED != sheetState && BottomSheetBehavior.STATE_SETTLING != sheetState && BottomSheetBehavior.STATE_HIDDEN != sheetState) {
            closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
