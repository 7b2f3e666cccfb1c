// Stand-in for Huawei Map Kit's com.huawei.hms.maps.CameraUpdate (not served by any registry): a
// camera move to a given position.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public class CameraUpdate {

    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
