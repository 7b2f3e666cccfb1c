/*
 * Huawei version of CloseCommerceGoogleMapClickListener. It follows the same steps and the same
 * early return, but works on the fragment's Huawei map.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;

/**
 * Huawei map tap: unless the sheet is fully expanded, it turns zoom controls back on, hides the
 * sheet and clears the selection.
 */
public class CloseCommerceHuaweiMapClickListener implements HuaweiMap.OnMapClickListener {

    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceHuaweiMapClickListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // This is the same guard as the Google listener's. An expanded sheet keeps its state and
        // the selection.
        if (BottomSheetBehavior.STATE_EXPANDED == closeCommerceMapFragment.bottomSheetBehavior.getState()) return;

        // huaweiMap must already be set. Only the zoom controls of the Huawei map are turned on.
        closeCommerceMapFragment.huaweiMap.getUiSettings().setZoomControlsEnabled(true);
        closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        CloseCommerceMapFragment.clearSelection(closeCommerceMapFragment);
    }
}
