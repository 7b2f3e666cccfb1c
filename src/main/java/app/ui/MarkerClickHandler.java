/*
 * Huawei version of MarkerClickListener. It passes the tapped marker and the fragment to the
 * fragment's static Huawei selection handler.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.huawei.hms.maps.HuaweiMap;
import com.huawei.hms.maps.model.Marker;

/**
 * Huawei marker tap on the result map. Returns false so the map still centers on the marker.
 */
public class MarkerClickHandler implements HuaweiMap.OnMarkerClickListener {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public MarkerClickHandler(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        CloseCommerceResultFragment.onHuaweiMarkerSelected(closeCommerceResultFragment, marker);
        // Returning false lets the map run its default marker behavior after the selection is
        // made.
        return false;
    }
}
