/*
 * Builds an MPAndroidChart scatter chart from bridge maps. The constructor fixes the x-axis
 * minimum at -0.5, and updateDatasets sets the maximum from the XVals count, so points sit half a
 * step inside both edges. Each incoming set becomes a ScatterDataSet whose Index values are x
 * positions. Shape, size, color and font size come from the set's map, and getShape maps shape
 * names onto library enums.
 */
package com.velrilor.chart;

import android.content.Context;
import android.graphics.Color;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;

import java.util.ArrayList;

/**
 * Native scatter chart wrapper
 */

public class ScatterChartView extends ChartWrapperView {
    public ScatterChartView(Context context) {
        super(context);
        mChart = new ScatterChart(context);
        mChart.getXAxis().setAvoidFirstLastClipping(true);
        mChart.getXAxis().setGranularityEnabled(true);
        // Together with the maximum set in updateDatasets: with 4 labels the axis spans -0.5 to
        // 3.5, so points at 0 and 3 are not drawn on the border.
        mChart.getXAxis().setAxisMinimum(-0.5f);

        init();
    }

    /**
     * Matching is exact and case-sensitive. Null, empty or unrecognised names all fall back to
     * SQUARE, so "circle" gives SQUARE.
     */
    public static ScatterChart.ScatterShape getShape(String shape) {
        if (shape != null && !shape.isEmpty()) {
            if (shape.equals("SQUARE"))
                return ScatterChart.ScatterShape.SQUARE;

            if (shape.equals("CIRCLE"))
                return ScatterChart.ScatterShape.CIRCLE;

            if (shape.equals("TRIANGLE"))
                return ScatterChart.ScatterShape.TRIANGLE;

            if (shape.equals("CROSS"))
                return ScatterChart.ScatterShape.CROSS;

            if (shape.equals("X"))
                return ScatterChart.ScatterShape.X;
        }

        return ScatterChart.ScatterShape.SQUARE;
    }

    @Override
    public void updateDatasets(ReadableMap dataSets) {
        ScatterData data = (ScatterData) mChart.getData();
        if (data == null)
            data = new ScatterData();

        if (dataSets.hasKey("XVals")) {
            ReadableArray anVals = dataSets.getArray("XVals");
            mChart.getXAxis().setValueFormatter(new AxisValueFormatter(dataSets.getArray("XVals").toArrayList()));
            // This runs only when XVals is present. Otherwise the maximum keeps its earlier value.
            mChart.getXAxis().setAxisMaximum(anVals.size() - 0.5f);
        }

        ReadableArray anDataSets = dataSets.getArray("DataSets");
        for (int n = 0; n < anDataSets.size(); n++) {
            ReadableMap properties = anDataSets.getMap(n);
            ReadableArray anEntries = properties.getArray("Entry");

            ArrayList<Entry> entries = new ArrayList<>();

            for (int i = 0; i < anEntries.size(); i++) {
                float val = (float) anEntries.getMap(i).getDouble("Val");
                int pos = anEntries.getMap(i).getInt("Index");
                // Index becomes the x value and Val the y value, so an entry lines up with the
                // XVals label at the same index.
                entries.add(new Entry(pos, val));
            }

            ScatterDataSet set = new ScatterDataSet(entries, properties.getString("Label"));

            // set shape
            if (properties.hasKey("Shape"))
                set.setScatterShape(getShape(properties.getString("Shape")));

            // set shape size
            if (properties.hasKey("ShapeSize"))
                set.setScatterShapeSize((float) properties.getDouble("ShapeSize"));

            // set color
            ReadableArray colors = properties.getArray("Colors");
            // Only the first color is used. A null array yields 0, which is transparent.
            set.setColor(colors != null ? Color.parseColor(colors.getString(0)) : 0);

            // All scatter sets are plotted against the left y axis.
            set.setAxisDependency(YAxis.AxisDependency.LEFT);

            // set value font size
            if (properties.hasKey("YValueFontSize"))
                set.setValueTextSize((float) properties.getDouble("YValueFontSize"));

            // add to data set
            data.addDataSet(set);
        }

        // Sets are appended to existing data, so repeated calls accumulate sets.
        mChart.setData(data);

        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTH_SIDED);
    }
}
