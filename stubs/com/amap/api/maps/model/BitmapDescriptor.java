// Stand-in for AMap's BitmapDescriptor (a renderer, not rebuilt): the icon's resource id.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }
}
