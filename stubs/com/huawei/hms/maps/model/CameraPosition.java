// Stand-in for Huawei Map Kit's com.huawei.hms.maps.model.CameraPosition (not served by any
// registry): where the camera looks and how close.
package com.huawei.hms.maps.model;

/**
 * Keeps only target and zoom, unlike Map Kit's CameraPosition and its Builder, which also carry
 * tilt and bearing.
 */
public class CameraPosition {

    public final LatLng target;
    public final float zoom;

    private CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {

        private LatLng target;
        private float zoom;

        public Builder target(LatLng target) {
            this.target = target;
            return this;
        }

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition(target, zoom);
        }
    }
}
