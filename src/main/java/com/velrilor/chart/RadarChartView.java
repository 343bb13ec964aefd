/*
 * Builds an MPAndroidChart radar chart from bridge maps. The constructor creates the chart and
 * enables x-axis granularity. updateDatasets installs category labels from XVals and turns each
 * incoming set into a colored, optionally filled outline. Sets are appended to any data the chart
 * already holds, and the axis position is set after the data.
 */
package com.velrilor.chart;

import android.content.Context;
import android.graphics.Color;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.ArrayList;

/**
 * Native radar chart wrapper
 */

public class RadarChartView extends ChartWrapperView {
    public RadarChartView(Context context) {
        super(context);
        mChart = new RadarChart(context);
        // Granularity keeps axis labels from repeating at fractional positions between spokes.
        mChart.getXAxis().setGranularityEnabled(true);
        init();
    }

    @Override
    public void updateDatasets(ReadableMap dataSets) {
        RadarData data = (RadarData) mChart.getData();
        if (data == null)
            data = new RadarData();


        if (dataSets.hasKey("XVals")) {
            // Without XVals the x axis keeps whatever formatter it had before.
            mChart.getXAxis().setValueFormatter(new AxisValueFormatter(dataSets.getArray("XVals").toArrayList()));
        }

        ReadableArray anDataSets = dataSets.getArray("DataSets");
        for (int n = 0; n < anDataSets.size(); n++) {
            ReadableMap properties = anDataSets.getMap(n);
            ReadableArray anEntries = properties.getArray("Entry");

            ArrayList<RadarEntry> entries = new ArrayList<>();

            for (int i = 0; i < anEntries.size(); i++) {
                float val = (float) anEntries.getMap(i).getDouble("Val");
                int pos = anEntries.getMap(i).getInt("Index");
                // The second RadarEntry argument is the entry's attached data object, not its
                // position, so spokes follow list order and Index is only carried along.
                entries.add(new RadarEntry(val, pos));
            }

            RadarDataSet set = new RadarDataSet(entries, properties.getString("Label"));
            set.setLineWidth(2.5f);

            // set color
            ReadableArray colors = properties.getArray("Colors");
            // Only the first color is used. A null Colors array gives color 0, which is fully
            // transparent.
            set.setColor(colors != null ? Color.parseColor(colors.getString(0)) : 0);

            // fill the inner area
            if (properties.hasKey("DrawFilled") && properties.getBoolean("DrawFilled")) {
                set.setDrawFilled(true);

                // Without DrawFilledColor, the library's default fill color is kept.
                if (properties.hasKey("DrawFilledColor"))
                    set.setFillColor(Color.parseColor(properties.getString("DrawFilledColor")));
            }
            else
                set.setDrawFilled(false);

            // set value font size
            if (properties.hasKey("YValueFontSize"))
                set.setValueTextSize((float) properties.getDouble("YValueFontSize"));

            // add to data set
            data.addDataSet(set);
        }

        mChart.setData(data);

        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
    }
}
