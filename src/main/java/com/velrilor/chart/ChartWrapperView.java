/*
 * Base FrameLayout for the native chart views: a subclass creates its concrete chart, stores it in
 * mChart and calls init to add it as a full-size child. ChartViewManager then feeds props through
 * setProperties, which handles the keys all charts share, and through updateDatasets, which each
 * chart type implements.
 */
package com.velrilor.chart;

import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReadableMap;
import com.github.mikephil.charting.charts.Chart;

/**
 * Base of the native chart views: holds the wrapped chart and applies the properties all charts share.
 */
public abstract class ChartWrapperView extends FrameLayout {
    /**
     * Assigned by the subclass; it must be set before init or any prop setter runs.
     */
    protected Chart mChart;

    public ChartWrapperView(Context context) {
        super(context);
    }

    /**
     * Adds mChart as a child that fills the wrapper.
     */
    protected void init() {
        addView(mChart, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Each key is optional, and an absent key leaves the chart's current setting unchanged.
     */
    public void setProperties(ReadableMap properties) {
        if (properties.hasKey("Description"))
            mChart.getDescription().setText(properties.getString("Description"));

        if (properties.hasKey("DrawLegend"))
            mChart.getLegend().setEnabled(properties.getBoolean("DrawLegend"));

        if (properties.hasKey("TouchEnabled"))
            mChart.setTouchEnabled(properties.getBoolean("TouchEnabled"));
    }

    /**
     * Called with the JS data prop; the subclass turns it into chart data.
     */
    public abstract void updateDatasets(ReadableMap dataSets);
}
