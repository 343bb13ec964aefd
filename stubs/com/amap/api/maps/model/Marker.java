// Stand-in for AMap's Marker (a renderer, not rebuilt): a marker kept in memory by AMap.
package com.amap.api.maps.model;

public class Marker {
    private final LatLng position;
    private final String title;
    private String snippet;
    private boolean infoWindowShown;
    int pixelX = -1, pixelY = -1;

    public Marker(MarkerOptions o) {
        position = o.position;
        title = o.title;
        snippet = o.snippet;
    }

    public LatLng getPosition() { return position; }
    public String getSnippet() { return snippet; }
    public void setSnippet(String s) { snippet = s; }
    public boolean isInfoWindowShown() { return infoWindowShown; }
    public void showInfoWindow() { infoWindowShown = title != null; }
    public void hideInfoWindow() { infoWindowShown = false; }
    /**
     * Only stores them here; AMap fixes the marker at that screen point.
     */
    public void setPositionByPixels(int x, int y) { pixelX = x; pixelY = y; }
}
