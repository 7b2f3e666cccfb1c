/*
 * Reacts to each new Resource<Commerce> for a single commerce result by centring the map on it,
 * adding a marker tagged with the commerce and selecting that marker. The fragment's useHuaweiMaps
 * flag picks between the Google and Huawei map objects, and each branch builds its own LatLng,
 * camera and marker types. A success hides the loading indicator; any other status asks the
 * fragment's listener to show an error with a reload option.
 */
package app.ui;

import android.os.RemoteException;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.bs.ecommerce.model.Commerce;
import com.bs.ecommerce.ui.fragment.CloseCommerceResultFragment;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.huawei.hms.maps.CameraUpdateFactory;
import com.huawei.hms.maps.model.Marker;

import network.Resource;

public class CloseCommerceResultObserver implements Observer {

    public final CloseCommerceResultFragment closeCommerceResultFragment;

    public CloseCommerceResultObserver(CloseCommerceResultFragment closeCommerceResultFragment) {
        this.closeCommerceResultFragment = closeCommerceResultFragment;
    }

    @Override
    public void onChanged(@Nullable Object object) {
        // The LiveData is registered with a raw Observer, so the value is cast here.
        Resource<Commerce> commerceResource = (Resource<Commerce>) object;
        if (Resource.Status.SUCCESS == commerceResource.status) {
            Commerce commerce = commerceResource.data;
            // A null commerce or id -99 leaves the map unchanged and the loading indicator
            // showing, as does a map not ready yet: onMapReady asks for the detail again.
            if ((commerce == null) || (commerce.getId() == -99) || closeCommerceResultFragment.isMapNull()) return;

            if (!closeCommerceResultFragment.useHuaweiMaps) {
                LatLng latLng = new LatLng(commerce.getLatitude(), commerce.getLongitude());
                // A position of exactly 0.0, 0.0 is taken as no real location: the camera is not
                // moved, but a marker is still added.
                boolean isDummyLatLng = latLng.latitude == 0.0 && latLng.longitude == 0.0;
                if (!isDummyLatLng && ! closeCommerceResultFragment.isMapNull()) {
                    GoogleMap googleMap = closeCommerceResultFragment.googleMap;
                    // Zoom 15 with tilt 0 and bearing 0 gives a flat, north-up view centred on the
                    // commerce.
                    CameraUpdate cameraUpdate = com.google.android.gms.maps.CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15.0f, 0.0f, 0.0f));
                    googleMap.moveCamera(cameraUpdate);
                }

                // The marker uses getCommerceCoordinate rather than the latitude and longitude
                // used for the camera; a null coordinate throws before any marker is added.
                LatLng commerceCoordinate = commerce.getCommerceCoordinate();
                MarkerOptions markerOpt = new MarkerOptions();
                if (commerceCoordinate == null) {
                    throw new IllegalArgumentException("latlng cannot be null - a position is required.");
                }
                markerOpt.position(commerceCoordinate);
                markerOpt.icon(closeCommerceResultFragment.getGoogleMarkerIcon());
                com.google.android.gms.maps.model.Marker marker = closeCommerceResultFragment.googleMap.addMarker(markerOpt);
                marker.setTag(commerce);
                // The new marker goes through the fragment's Google selection handling, just as a
                // user tap would.
                CloseCommerceResultFragment.onGoogleMarkerSelected(closeCommerceResultFragment, marker);
            } else {
                // The Huawei branch mirrors the Google one, with zoom 15 set through the Huawei
                // CameraPosition builder.
                com.huawei.hms.maps.model.LatLng latLng = new com.huawei.hms.maps.model.LatLng(commerce.getLatitude().doubleValue(), commerce.getLongitude().doubleValue());
                boolean isDummyLatLng = latLng.latitude == 0.0 && latLng.longitude == 0.0;
                if (!isDummyLatLng && ! closeCommerceResultFragment.isMapNull()) {
                    closeCommerceResultFragment.huaweiMap.moveCamera(CameraUpdateFactory.newCameraPosition(new com.huawei.hms.maps.model.CameraPosition.Builder().target(latLng).zoom(15.0f).build()));
                }

                com.huawei.hms.maps.model.LatLng huaweiCommerceCoordinate = commerce.getHuaweiCommerceCoordinate();
                Marker huaweiMarker = closeCommerceResultFragment.huaweiMap.addMarker(new com.huawei.hms.maps.model.MarkerOptions().position(huaweiCommerceCoordinate).icon(closeCommerceResultFragment.getHuaweiMarkerIcon()));
                huaweiMarker.setTag(commerce);
                // Passes the new Huawei marker to the fragment's Huawei selection handling.
                CloseCommerceResultFragment.onHuaweiMarkerSelected(closeCommerceResultFragment, huaweiMarker);
            }
            // Reached only after a marker has been added on one of the two maps.
            closeCommerceResultFragment.listener.hideLoading();
        } else {
            // Every status other than SUCCESS lands here.
            closeCommerceResultFragment.listener.showErrorWithReload();
        }
    }
}
