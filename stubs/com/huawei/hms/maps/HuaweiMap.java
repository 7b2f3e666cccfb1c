// Stand-in for Huawei Map Kit's com.huawei.hms.maps.HuaweiMap (not served by any registry; no map is
// drawn). It keeps the markers, the camera and the listeners: each marker is shown as its icon in the
// MapView and a tap on it goes to the marker click listener, a tap on the map goes to the map click
// listener with the camera target, and moving the camera tells the camera move listener.
package com.huawei.hms.maps;

import android.widget.ImageView;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;
import com.huawei.hms.maps.model.Marker;
import com.huawei.hms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HuaweiMap {

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0.0, 0.0)).zoom(0f).build();
    private OnMapClickListener onMapClickListener;
    private OnMarkerClickListener onMarkerClickListener;
    private OnCameraMoveListener onCameraMoveListener;

    HuaweiMap(MapView mapView) {
        this.mapView = mapView;
        mapView.setOnClickListener(v -> {
            if (onMapClickListener != null) {
                // Reports the camera target, not the tapped point that Map Kit passes.
                onMapClickListener.onMapClick(cameraPosition.target);
            }
        });
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        ImageView view = new ImageView(mapView.getContext());
        Marker marker = new Marker(options.getPosition(), view);
        marker.setIcon(options.getIcon());
        view.setOnClickListener(v -> {
            if (onMarkerClickListener != null) {
                // The returned value is ignored; in Map Kit, false lets the default marker
                // handling run.
                onMarkerClickListener.onMarkerClick(marker);
            }
        });
        markers.add(marker);
        mapView.addView(view);
        return marker;
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public void clear() {
        for (Marker marker : markers) {
            mapView.removeView(marker.view);
        }
        markers.clear();
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        if (onCameraMoveListener != null) {
            onCameraMoveListener.onCameraMove();
        }
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    /**
     * Empty body, so no my-location layer is shown, unlike Map Kit.
     */
    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        onCameraMoveListener = listener;
    }
}
