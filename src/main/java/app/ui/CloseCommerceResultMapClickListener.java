/*
 * Clears the current commerce selection when the Huawei map itself, not a marker, is tapped: the
 * sheet is hidden, zoom controls come back and resetSelection runs.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.LatLng;

public class CloseCommerceResultMapClickListener implements HuaweiMap.OnMapClickListener {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public CloseCommerceResultMapClickListener(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // A tap while the sheet is fully expanded is ignored, so the expanded details stay open.
        if (BottomSheetBehavior.STATE_EXPANDED == closeCommerceResultFragment.bottomSheetBehavior.getState()) return;

        closeCommerceResultFragment.huaweiMap.getUiSettings().setZoomControlsEnabled(true);
        // Hiding the sheet also reaches CloseCommerceResultSheetCallback, which resets the
        // selection when the state becomes hidden.
        closeCommerceResultFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        CloseCommerceResultFragment.resetSelection(closeCommerceResultFragment);
    }
}
