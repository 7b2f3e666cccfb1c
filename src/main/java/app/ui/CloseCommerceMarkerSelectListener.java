/*
 * Handles taps on Google map markers: the sheet is collapsed and zoom controls hidden, and a
 * marker tagged with a Commerce becomes the selection. Its data is bound into the fragment, the
 * directions button is shown, and the "selected" icon passes from the marker held in googleMarker
 * to this one. State lives on CloseCommerceMapFragment, so this listener and the fragment share
 * selectedCommerce, googleMarker and googleMarkerIconAlt.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.pfcti.clubpromerica.R;

/**
 * marker click listener for google maps.
 */
public class CloseCommerceMarkerSelectListener implements GoogleMap.OnMarkerClickListener {

    /**
     * The fragment whose map, sheet and selection fields this listener reads and updates.
     */
    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceMarkerSelectListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        closeCommerceMapFragment.googleMap.getUiSettings().setZoomControlsEnabled(false);
        closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // If the marker's tag is not a Commerce, the tap only collapses the sheet and
        // nothing is selected.
        if (marker.getTag() instanceof Commerce) {
            Commerce commerce = (Commerce) marker.getTag();
            CloseCommerceMapFragment.bindCommerce(closeCommerceMapFragment, commerce);
            CloseCommerceMapFragment.showFabDirections(closeCommerceMapFragment);

            closeCommerceMapFragment.selectedCommerce = commerce;

            // googleMarker holds the last selected marker, or null before the first selection.
            Marker lastSelectedMarker = closeCommerceMapFragment.googleMarker;
            if (lastSelectedMarker != null) {
                try {
                    // Restoring the normal icon can throw IllegalArgumentException; it is passed
                    // to the fragment's listener and the new selection still goes ahead.
                    lastSelectedMarker.setIcon(closeCommerceMapFragment.getGoogleMarkerIcon());
                } catch (IllegalArgumentException ex) {
                    closeCommerceMapFragment.listener.handleException(ex);
                }
            }

            // googleMarkerIconAlt is created from the drawable only once, when
            // isMarkerDescriptorNull reports it missing.
            if (closeCommerceMapFragment.isMarkerDescriptorNull()) {
                closeCommerceMapFragment.googleMarkerIconAlt = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_selected);
            }

            marker.setIcon(closeCommerceMapFragment.googleMarkerIconAlt);
            // Stored so the next tap can reset this marker's icon.
            closeCommerceMapFragment.googleMarker = marker;
        }

        // Returning false lets the map also run its default marker-click behaviour.
        return false;
    }
}
