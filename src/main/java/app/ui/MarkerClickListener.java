/*
 * Google marker tap on the close-commerce result map. The marker and the fragment are passed to
 * the fragment's static Google selection handler.
 */
package app.ui;

import androidx.annotation.NonNull;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * Google marker tap on the result map. Returns false so the map still centers on the marker.
 */
public class MarkerClickListener implements GoogleMap.OnMarkerClickListener {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public MarkerClickListener(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public boolean onMarkerClick(@NonNull Marker marker) {
        CloseCommerceResultFragment.onGoogleMarkerSelected(closeCommerceResultFragment, marker);
        // Returning true would consume the tap and stop the map's default centering and info
        // window.
        return false;
    }
}
