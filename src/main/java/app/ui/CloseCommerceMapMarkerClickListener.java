/*
 * Handles taps on Huawei map markers by collapsing the bottom sheet, binding the tapped Commerce
 * into the fragment and moving the "selected" icon from the previously tapped marker to this one.
 * The handler reads and writes state kept on CloseCommerceMapFragment: selectedCommerce,
 * huaweiMarker (the last selected marker) and the lazily built huaweiMarkerIconAlt.
 */
package app.ui;

import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.BitmapDescriptorFactory;
import com.huawei.hms.maps.model.Marker;
import com.pfcti.clubpromerica.R;

public class CloseCommerceMapMarkerClickListener implements HuaweiMap.OnMarkerClickListener {

    public final CloseCommerceMapFragment closeCommerceMapFragment;

    public CloseCommerceMapMarkerClickListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        this.closeCommerceMapFragment = closeCommerceMapFragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // Zoom controls are hidden while a commerce is being shown in the sheet.
        closeCommerceMapFragment.huaweiMap.getUiSettings().setZoomControlsEnabled(false);
        closeCommerceMapFragment.bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);

        // A marker whose tag is not a Commerce only collapses the sheet and hides the zoom
        // controls.
        if (marker.getTag() instanceof Commerce) {
            Commerce commerce = (Commerce) marker.getTag();
            CloseCommerceMapFragment.bindCommerce(closeCommerceMapFragment, commerce);
            CloseCommerceMapFragment.showFabDirections(closeCommerceMapFragment);

            closeCommerceMapFragment.selectedCommerce = commerce;

            // The old selection gets the normal icon back first; tapping the same marker again
            // resets it and then sets the selected icon again.
            Marker lastSelectedMarker = closeCommerceMapFragment.huaweiMarker;
            if (lastSelectedMarker != null) {
                try {
                    lastSelectedMarker.setIcon(closeCommerceMapFragment.getHuaweiMarkerIcon());
                } catch (IllegalArgumentException ex) {
                    closeCommerceMapFragment.listener.handleException(ex);
                }
            }

            // The selected icon is built on first use, when isMarkerDescriptorNull reports true,
            // and reused afterwards.
            if (closeCommerceMapFragment.isMarkerDescriptorNull()) {
                closeCommerceMapFragment.huaweiMarkerIconAlt = BitmapDescriptorFactory.fromResource(R.drawable.ic_map_marker_selected);
            }

            marker.setIcon(closeCommerceMapFragment.huaweiMarkerIconAlt);
            closeCommerceMapFragment.huaweiMarker = marker;
        }

        // Returning false leaves the map's own marker-click handling in place after this work.
        return false;
    }
}
