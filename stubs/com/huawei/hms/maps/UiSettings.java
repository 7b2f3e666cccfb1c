// Stand-in for Huawei Map Kit's com.huawei.hms.maps.UiSettings (not served by any registry): the
// map's control switches; no map is drawn, so they change nothing.
package com.huawei.hms.maps;

public class UiSettings {

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }

    public void setMapToolbarEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
