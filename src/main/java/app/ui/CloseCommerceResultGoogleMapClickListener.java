/*
 * Google map tap handler for the close-commerce result screen. Except when the sheet is expanded,
 * it turns zoom controls back on, hides the sheet and resets the selection through the result
 * fragment's static helper.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Map callback that hides the sheet and clears the selection, unless the sheet is fully expanded.
 */
public class CloseCommerceResultGoogleMapClickListener implements GoogleMap.OnMapClickListener {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public CloseCommerceResultGoogleMapClickListener(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        // An expanded sheet keeps its state and the selection.
        if (BottomSheetBehavior.STATE_EXPANDED == closeCommerceResultFragment.bottomSheetBehavior.getState()) return;

        // googleMap must already be set when a tap arrives, because it is used without a null
        // check.
        closeCommerceResultFragment.googleMap.getUiSettings().setZoomControlsEnabled(true);
        closeCommerceResultFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The reset goes through the fragment's static helper after the sheet is already hidden,
        // so the two steps run in that order on every tap.
        CloseCommerceResultFragment.resetSelection(closeCommerceResultFragment);
    }
}
