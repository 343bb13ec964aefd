// Stand-in for AMap's MapView (a renderer, not rebuilt): a FrameLayout owning one in-memory AMap.
package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map = new AMap();

    public MapView(Context context) {
        super(context);
    }

    public void onCreate(Bundle state) {
        map.post(() -> { if (map.loaded != null) map.loaded.onMapLoaded(); });
    }

    public AMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroyed = true;
    }
}
