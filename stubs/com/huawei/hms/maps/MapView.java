// Stand-in for Huawei Map Kit's com.huawei.hms.maps.MapView (not served by any registry): a
// FrameLayout holding one HuaweiMap, handed to getMapAsync callers once the view has been created.
package com.huawei.hms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private HuaweiMap map;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        if (map == null) {
            map = new HuaweiMap(this);
        }
    }

    /** Calls back on the main thread, after onCreate. */
    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> {
            // Creates the map itself if onCreate was never called, whereas Map Kit needs the host
            // to forward onCreate.
            onCreate(null);
            callback.onMapReady(map);
        });
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        if (map != null) {
            map.clear();
            map = null;
        }
    }
}
