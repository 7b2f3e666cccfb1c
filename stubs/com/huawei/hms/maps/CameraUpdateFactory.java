// Stand-in for Huawei Map Kit's com.huawei.hms.maps.CameraUpdateFactory (not served by any registry).
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public class CameraUpdateFactory {

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate(position);
    }
}
