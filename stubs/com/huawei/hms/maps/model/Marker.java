// Stand-in for Huawei Map Kit's com.huawei.hms.maps.model.Marker (not served by any registry): a
// marker on the map, shown as its icon's view in the MapView; it carries the caller's tag.
package com.huawei.hms.maps.model;

import android.widget.ImageView;

public class Marker {

    private final LatLng position;
    public final ImageView view;
    private Object tag;

    public Marker(LatLng position, ImageView view) {
        this.position = position;
        this.view = view;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        if (icon != null) {
            view.setImageResource(icon.resourceId);
        } else {
            view.setImageDrawable(null);
        }
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public Object getTag() {
        return tag;
    }
}
