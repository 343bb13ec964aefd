/*
 * Robolectric tests for the two AMap-based views, driven the way React drives them. Views come
 * from their managers through JsSide, props go through the manager setters, and each view is
 * placed in the activity so that attach and map load run. Helpers check that exactly one marker
 * exists with the camera on it, pan the camera the way a user drag would, and compare the trim
 * view's label with the number of events sent to JS.
 */
package com.reactlibrary.sm_mapview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.mirevex.app.JsSide;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SmoMapViewsTest {
    static final double BLAT = 39.90865673957631, BLON = 116.39762729119315; // BD_09 (39.915, 116.404) as GCJ-02
    /**
     * A fresh host per test, so the event counts start at zero.
     */
    final JsSide js = new JsSide();
    final SmoMapTrimViewManager tm = (SmoMapTrimViewManager) js.manager("sm_mapview_SmoMapTrimView");

    SmoMapTrimView trim(double lat, double lon) {
        SmoMapTrimView v = js.view("sm_mapview_SmoMapTrimView");
        tm.setLat(v, lat);
        tm.setLon(v, lon);
        tm.setLocation(v, "Here");
        // setContentView attaches the view, which builds its map; idle then lets the map load so
        // the stored props are drawn.
        js.activity.setContentView(v);
        JsSide.idle();
        return v;
    }

    /** One marker at lat/lon, the camera on it. */
    static void at(AMap map, double lat, double lon) {
        List<Marker> ms = map.getMapScreenMarkers();
        assertEquals(1, ms.size());
        LatLng p = ms.get(0).getPosition(), c = map.getCameraPosition().target;
        // Marker position and camera target are compared together, to within 1e-9 degrees.
        assertArrayEquals(new double[] {lat, lon, lat, lon}, new double[] {p.latitude, p.longitude, c.latitude, c.longitude}, 1e-9);
    }

    static void pan(AMap map, double lat, double lon) {
        map.moveCamera(CameraUpdateFactory.changeLatLng(new LatLng(lat, lon)));
        // idle lets the camera-change callbacks run before anything is asserted.
        JsSide.idle();
    }

    void check(SmoMapTrimView v, String label, int events) {
        assertEquals(label, v.TEXTVIEW.getText().toString());
        assertEquals(events, js.events.size());
    }

    /** Props -> marker, label, zoom 17; only pans after the settle geocode; a failure sends nothing. */
    @Test
    public void trimViewShowsPropsPointAndGeocodesUserPans() {
        SmoMapTrimView v = trim(30, 120);
        at(v.aMap, 30, 120);
        // Zoom is 17 even though no zoom prop was set.
        assertEquals(17, v.aMap.getCameraPosition().zoom, 0);
        // A pan right after load is ignored: no geocode, the label is unchanged and no event is
        // sent.
        pan(v.aMap, 31, 121);
        check(v, "Here", 0);
        // Once 600 ms have passed, the same pan is geocoded into the label and one topChange
        // event.
        JsSide.idleFor(600);
        pan(v.aMap, 31, 121);
        check(v, "31.000000,121.000000", 1);
        assertArrayEquals(new Object[] {"topChange", JavaOnlyMap.of("lon", 121.0, "lat", 31.0, "location", "31.000000,121.000000")}, js.events.get(0));
        // Latitude 95 is out of range, so the geocode fails: the label shows the failure text and
        // no event is added.
        pan(v.aMap, 95, 0);
        check(v, "定位失败", 1);
    }

    /** geotype BD_09 moves the marker; the location button recentres on it (first-commit fault). */
    @Test
    public void bd09MovesMarkerAndLocationButtonRecentresOnIt() {
        SmoMapTrimView v = trim(39.915, 116.404);
        // Setting geotype after the first draw leads to a redraw at the converted point once 600
        // ms have passed.
        tm.setGeotype(v, "BD_09");
        JsSide.idleFor(600);
        at(v.aMap, BLAT, BLON);
        pan(v.aMap, 31, 121);
        // The location button must bring the camera back to the converted point rather than the
        // raw props.
        v.findViewById(R.id.back_image).performClick();
        JsSide.idle();
        at(v.aMap, BLAT, BLON);
        check(v, "Here", 1);
    }

    /** Command onReceive -> marker at the zoom level, geotype; a tap sends topChange only with tagcallback. */
    @Test
    public void mapViewShowsReceivedPointAndTapSendsItWithTagcallback() {
        SmoMapViewManager m = (SmoMapViewManager) js.manager("sm_mapview_SmoMapView");
        SmoMapView v = js.view("sm_mapview_SmoMapView");
        // Zoom and tagcallback are set before attach; the point arrives later by command.
        m.setZoomlevel(v, 15);
        m.setTagcallback(v, true);
        js.activity.setContentView(v);
        JsSide.idle();
        JavaOnlyMap p = JavaOnlyMap.of("lat", 39.915, "lon", 116.404, "location", "Here");
        // onReceive is looked up in the manager's command map and given the point as its only
        // argument, as a JS dispatch would.
        m.receiveCommand(v, m.getCommandsMap().get("onReceive"), JavaOnlyArray.of(p));
        at(v.aMap, 39.915, 116.404);
        assertEquals(15, v.aMap.getCameraPosition().zoom, 0);
        Marker mk = v.aMap.getMapScreenMarkers().get(0);
        // With tagcallback on, the tap adds one event; after it is switched off, a second tap adds
        // none.
        v.aMap.performMarkerClick(mk);
        m.setTagcallback(v, false);
        v.aMap.performMarkerClick(mk);
        assertEquals(1, js.events.size());
        // The payload equals the sent point because the marker keeps lat, lon and the location
        // snippet.
        assertArrayEquals(new Object[] {"topChange", p}, js.events.get(0));
        // The map is already loaded, so changing geotype redraws at once and moves the marker to
        // the converted point.
        m.setGeotype(v, "BD_09");
        at(v.aMap, BLAT, BLON);
    }
}
