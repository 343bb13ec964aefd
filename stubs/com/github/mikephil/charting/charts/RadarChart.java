// Stand-in for MPAndroidChart's RadarChart (a renderer, not rebuilt).
package com.github.mikephil.charting.charts;

import android.content.Context;

import com.github.mikephil.charting.data.RadarData;

public class RadarChart extends Chart<RadarData> {
    public RadarChart(Context context) {
        super(context);
    }
}
