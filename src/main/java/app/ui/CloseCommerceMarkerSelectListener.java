package app.ui;

import androidx.annotation.NonNull;

import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pfcti.clubpromerica.R;

/**
 * marker click listener for google maps.
 */
public class CloseCommerceMarkerSelectListener implements e4.c_2.c_3 {

    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceMarkerSelectListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public boolean a(@NonNull g4.c_2 mapMarkerHandle) {
        closeCommerceMapFragment.googleMap.b().b(false);
        closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // If the marker's a() value is not a Commerce, the tap only collapses the sheet and
        // nothing is selected.
        if (mapMarkerHandle.a() instanceof Commerce) {
            Commerce commerce = (Commerce) mapMarkerHandle.a();
            CloseCommerceMapFragment.bindCommerce(closeCommerceMapFragment, commerce);
            CloseCommerceMapFragment.showFabDirections(closeCommerceMapFragment);

            closeCommerceMapFragment.selectedCommerce = commerce;

            // The previous marker gets the normal icon back before the new one is highlighted. An
            // IllegalArgumentException there is reported, and the new selection still goes ahead.
            g4.c_2 lastSelectedMarker = closeCommerceMapFragment.googleMarker;
            if (lastSelectedMarker != null) {
                try {
                    lastSelectedMarker.b(closeCommerceMapFragment.getGoogleMarkerIcon());
                } catch (IllegalArgumentException ex) {
                    closeCommerceMapFragment.listener.handleException(ex);
                }
            }

            // The selected icon is built once and reused on later taps.
            if (closeCommerceMapFragment.isMarkerDescriptorNull()) {
                closeCommerceMapFragment.googleMarkerIconAlt = g4.b.a(R.drawable.ic_map_marker_selected);
            }

            mapMarkerHandle.b(closeCommerceMapFragment.googleMarkerIconAlt);
            // Remembered so the next tap can restore its icon.
            closeCommerceMapFragment.googleMarker = mapMarkerHandle;
        }

        return false;
    }
}
