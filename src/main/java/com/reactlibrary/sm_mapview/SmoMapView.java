/*
 * Hosts an AMap MapView inside a React Native FrameLayout and keeps a single marker in step with
 * the props. The map is built when the view is attached and destroyed when it is detached, and
 * window focus changes resume or pause it. Each prop setter except setTagcallback stores its value
 * and calls updataPosition. That call does nothing until onMapLoaded has set loadView and a point
 * exists, so props that arrive early are drawn once the map is ready. Marker taps report back to
 * JS through the view's React id.
 */
package com.reactlibrary.sm_mapview;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.events.RCTEventEmitter;

/**
 * Map view showing the point last given to updateMapView as one marker, the camera on it at the
 * zoom level; with tagcallback a marker tap sends "topChange" {lat, lon, location} to JS.
 */
public class SmoMapView extends FrameLayout implements AMap.OnMapLoadedListener, AMap.OnMarkerClickListener {
    public ThemedReactContext CONTEXT;
    public ReactApplicationContext reactContext;
    public MapView m_map;
    public AMap aMap;
    /**
     * Set by onMapLoaded and cleared on detach, so updataPosition never draws on a map that has
     * not loaded or has been destroyed.
     */
    public boolean loadView;
    /**
     * Last map given to updateMapView; updataPosition reads its lat and lon as doubles and its
     * location as the marker snippet.
     */
    public ReadableMap _point;
    /**
     * Compared case-insensitively with BD_09; any other value leaves the coordinates as given.
     */
    public String _geotype = "";
    /**
     * Stays 0.0 until setZoomlevel is called, and is cast to float for the camera.
     */
    public double _zoomlevel;
    public boolean _tagcallback;

    public SmoMapView(ThemedReactContext context, ReactApplicationContext reactContext) {
        super(context);
        CONTEXT = context;
        this.reactContext = reactContext;
    }

    public void onAttachedToWindow() {
        m_map = new MapView(CONTEXT);
        m_map.setLayoutParams(new LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        addView(m_map);
        // A null bundle means no saved map state is restored.
        m_map.onCreate(null);
        aMap = m_map.getMap();
        aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        // Listeners are set on every attach because a fresh MapView and AMap are built each time.
        aMap.setOnMapLoadedListener(this);
        aMap.setOnMarkerClickListener(this);
        super.onAttachedToWindow();
    }
    public void onDetachedFromWindow() {
        // The next attach builds a new MapView, so the marker is redrawn only after that map's own
        // onMapLoaded.
        removeView(m_map);
        m_map.onDestroy();
        // Cleared so that setters arriving while the view is detached leave the destroyed map
        // alone.
        loadView = false;
        super.onDetachedFromWindow();
    }
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Gaining focus resumes map rendering, and losing it pauses rendering.
        if (hasWindowFocus) m_map.onResume(); else m_map.onPause();
    }

    /** Waits for onMapLoaded, which calls it again with the values stored by then. */
    private void updataPosition() {
        if (!loadView || _point == null) {
            return;
        }
        // clear removes every overlay first, so at most one marker is shown at a time.
        aMap.clear();
        LatLng point = new LatLng(_point.getDouble("lat"), _point.getDouble("lon"));
        // For BD_09 input the point is converted by SmoMapTrimView.marsCoords; the tests expect
        // (39.915, 116.404) to land at about (39.9087, 116.3976).
        if ("BD_09".equalsIgnoreCase(_geotype)) {
            point = SmoMapTrimView.marsCoords(point);
        }
        aMap.addMarker(new MarkerOptions().position(point).visible(true).draggable(false)
                .title("位置信息").snippet(_point.getString("location"))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_nav_point)));
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, (float) _zoomlevel));
    }

    @Override
    public void onMapLoaded() {
        // The map is marked ready before the stored props are replayed, or the replay would return
        // early.
        loadView = true;
        updataPosition();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        if (_tagcallback) {
            WritableMap params = Arguments.createMap();
            params.putDouble("lat", marker.getPosition().latitude);
            params.putDouble("lon", marker.getPosition().longitude);
            params.putString("location", marker.getSnippet());
            ((ReactContext) getContext()).getJSModule(RCTEventEmitter.class).receiveEvent(
                    getId(), "topChange", params);
        }
        // Returning false leaves the tap unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }

    public void updateMapView(ReadableMap msg) {
        _point = msg;
        updataPosition();
    }
    public void setGeotype(String type) {
        _geotype = type;
        updataPosition();
    }
    public void setZoomlevel(double level) {
        _zoomlevel = level;
        updataPosition();
    }
    public void setTagcallback(boolean isCallback) {
        // No redraw is needed because the flag is read only when a marker is tapped.
        _tagcallback = isCallback;
    }
}
