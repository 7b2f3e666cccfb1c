package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceMapFragment;
import com.huawei.hms.maps.HuaweiMap;

/**
 * Collapses the bottom sheet whenever the Huawei map camera moves, as the Google map's listener does.
 */
public class CloseCommerceMapCameraListener extends CloseCommerceGoogleCameraListener implements HuaweiMap.OnCameraMoveListener {

    public CloseCommerceMapCameraListener(CloseCommerceMapFragment closeCommerceMapFragment) {
        super(closeCommerceMapFragment);
    }
}
