/*
 * Huawei version of CameraListener. Its inherited onCameraMove has the same signature as
 * HuaweiMap's callback, so that one method serves both map types.
 */
package app.ui;

import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.huawei.hms.maps.HuaweiMap;

/**
 * Collapses the result sheet whenever the Huawei map camera moves, as CameraListener does for the Google map.
 */
public class CameraMoveListener extends CameraListener implements HuaweiMap.OnCameraMoveListener {

    public CameraMoveListener(CloseCommerceResultFragment closeCommerceResultFragment) {
        super(closeCommerceResultFragment);
    }
}
