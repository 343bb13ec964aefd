// Stand-in for MPAndroidChartUtil's PieChartFixCover (a pie chart that keeps outside labels from overlapping; the layout is not rebuilt).
package com.teaanddogdog.mpandroidchartutil;

import android.content.Context;

import com.github.mikephil.charting.charts.PieChart;

public class PieChartFixCover extends PieChart {
    public PieChartFixCover(Context context) {
        super(context);
    }
}
