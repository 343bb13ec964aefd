// Stand-in for AMap's UiSettings (a renderer, not rebuilt): keeps the control flags.
package com.amap.api.maps;

public class UiSettings {
    boolean scaleControls, zoomControls = true;

    public void setScaleControlsEnabled(boolean b) { scaleControls = b; }
    public void setZoomControlsEnabled(boolean b) { zoomControls = b; }
}
