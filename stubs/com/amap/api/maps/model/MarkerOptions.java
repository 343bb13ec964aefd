// Stand-in for AMap's MarkerOptions (a renderer, not rebuilt): keeps what a marker is made from.
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    boolean visible = true, draggable;
    String title, snippet;
    BitmapDescriptor icon;

    public MarkerOptions position(LatLng p) { position = p; return this; }
    public MarkerOptions visible(boolean b) { visible = b; return this; }
    public MarkerOptions draggable(boolean b) { draggable = b; return this; }
    public MarkerOptions title(String t) { title = t; return this; }
    public MarkerOptions snippet(String s) { snippet = s; return this; }
    public MarkerOptions icon(BitmapDescriptor i) { icon = i; return this; }
}
