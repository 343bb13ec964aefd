// Stand-in for AMap's AMap (a renderer, not rebuilt): keeps markers and camera in memory and calls the
// listeners later on the main thread, as the map would; a marker tap is reported by performMarkerClick.
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10);
    private int mapType = MAP_TYPE_NORMAL;
    boolean destroyed;
    OnMapLoadedListener loaded;
    private OnMapClickListener mapClick;
    private OnMarkerClickListener markerClick;
    private OnCameraChangeListener cameraChange;

    public interface OnInfoWindowClickListener { void onInfoWindowClick(Marker marker); }
    public interface OnMapClickListener { void onMapClick(LatLng latLng); }
    public interface OnMapLoadedListener { void onMapLoaded(); }
    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);
        void onCameraChangeFinish(CameraPosition position);
    }

    AMap() {
    }

    void post(Runnable r) {
        handler.post(() -> { if (!destroyed) r.run(); });
    }

    public void setMapType(int type) { mapType = type; }
    public UiSettings getUiSettings() { return uiSettings; }
    public void setOnMapLoadedListener(OnMapLoadedListener l) { loaded = l; }
    /**
     * The listener is ignored here, so info-window taps are never reported; AMap calls it on a
     * tap.
     */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener l) { }
    public void setOnMarkerClickListener(OnMarkerClickListener l) { markerClick = l; }
    public void setOnMapClickListener(OnMapClickListener l) { mapClick = l; }
    public void setOnCameraChangeListener(OnCameraChangeListener l) { cameraChange = l; }

    public void clear() { markers.clear(); }

    public Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(options);
        markers.add(m);
        return m;
    }

    /**
     * Returns every added marker here; AMap returns only those on screen.
     */
    public List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) {
        CameraPosition p = camera = update.apply.apply(camera);
        post(() -> {
            if (cameraChange != null) {
                cameraChange.onCameraChange(p);
                cameraChange.onCameraChangeFinish(p);
            }
        });
    }

    /**
     * Moves at once in this stub; AMap animates the move.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public void performMarkerClick(Marker m) {
        if (markerClick == null || !markerClick.onMarkerClick(m)) m.showInfoWindow();
    }
}
