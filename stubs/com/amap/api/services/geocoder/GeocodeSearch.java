// Stand-in for AMap's GeocodeSearch (its server is not reached): reverse geocoding answers later on the
// main thread with an address made from the point, or an error for a point off the map.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.Locale;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    private OnGeocodeSearchListener listener;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener l) { listener = l; }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        // Radius and coordinate type are ignored in this stub, while AMap's search uses them.
        LatLonPoint p = query.point;
        double lat = p.getLatitude(), lon = p.getLongitude();
        boolean ok = Math.abs(lat) <= 90 && Math.abs(lon) <= 180;
        RegeocodeResult r = ok ? new RegeocodeResult(new RegeocodeAddress(String.format(Locale.US, "%.6f,%.6f", lat, lon))) : null;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(r, ok ? AMapException.CODE_AMAP_SUCCESS : AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        });
    }
}
