/*
 * Google map tap handler for the close-commerce map. A tap outside an expanded sheet closes the
 * selection: zoom controls return, the sheet hides, and the fragment's static helper clears the
 * chosen commerce.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Google map tap: unless the sheet is fully expanded, it turns zoom controls back on, hides the
 * sheet and clears the selection.
 */
public class CloseCommerceGoogleMapClickListener implements GoogleMap.OnMapClickListener {

    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceGoogleMapClickListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public void onMapClick(@NonNull LatLng latLng) {
        // While the sheet fills the screen, a tap that reaches the map changes nothing.
        if (BottomSheetBehavior.STATE_EXPANDED == closeCommerceMapFragment.bottomSheetBehavior.getState()) return;

        // The Google map must already be set, because this is called without a null check.
        closeCommerceMapFragment.googleMap.getUiSettings().setZoomControlsEnabled(true);
        closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // The selection is cleared after the sheet is hidden, so a hidden sheet is never left
        // showing a commerce.
        CloseCommerceMapFragment.clearSelection(closeCommerceMapFragment);
    }
}
