// Stand-in for AMap's CameraUpdate (a renderer, not rebuilt): a change applied to the camera position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public class CameraUpdate {
    final UnaryOperator<CameraPosition> apply;

    CameraUpdate(UnaryOperator<CameraPosition> apply) { this.apply = apply; }
}
