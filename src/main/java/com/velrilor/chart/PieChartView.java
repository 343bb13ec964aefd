/*
 * Builds an MPAndroidChart pie chart from maps sent over the React Native bridge. The constructor
 * creates the chart, setProperties applies center text, percent mode and slice-label flags, and
 * updateDatasets turns each incoming data set into slices. The two public flags carry state
 * between these methods: isPercentFormat chooses the value formatter, and isValueOusideSlice, set
 * in updateDatasets, stops setProperties from turning slice text back on. A formatter is attached
 * only when the chart already holds data, so it takes effect when setProperties runs after
 * updateDatasets.
 */
package com.velrilor.chart;

import android.content.Context;
import android.graphics.Color;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.teaanddogdog.mpandroidchartutil.PieChartFixCover;

import java.util.ArrayList;

/**
 * Native pie chart wrapper
 */

public class PieChartView extends ChartWrapperView {
    public boolean isValueOusideSlice=false;
    public  boolean isPercentFormat=false;
    public Context mcontext=null;
    public PieChartView(Context context) {
        super(context);
        this.mcontext=context;
        mChart = new PieChartFixCover(context);
        // The left and right offsets (26) are wider than the top and bottom ones (5), leaving
        // horizontal margin around the pie.
        mChart.setExtraOffsets(26.f, 5.f, 26.f, 5.f);

        init();
    }


    @Override
    public void setProperties(ReadableMap properties) {
        super.setProperties(properties);

        if (properties.hasKey("CenterText"))
            ((PieChart) mChart).setCenterText(properties.getString("CenterText"));

        // Center text is on by default; only an explicit DrawCenterText of false turns it off.
        if (properties.hasKey("DrawCenterText") && !properties.getBoolean("DrawCenterText"))
            ((PieChart) mChart).setDrawCenterText(false);
        else
            ((PieChart) mChart).setDrawCenterText(true);

        // Reset on every call, so omitting UsePercentValues switches percent mode off again.
        isPercentFormat = false;
        if (properties.hasKey("UsePercentValues") && properties.getBoolean("UsePercentValues")){
            ((PieChart) mChart).setUsePercentValues(true);
            isPercentFormat = true;
        }
        else
            ((PieChart) mChart).setUsePercentValues(false);

        // With no data yet, no formatter is set here, and updateDatasets does not set one either.
        if(mChart != null && mChart.getData() != null){

            if(isPercentFormat){
                mChart.getData().setValueFormatter(new PercentFormatter());
            }else {
                // One decimal place, so 12.345 is shown as 12.3.
                mChart.getData().setValueFormatter(new DefaultValueFormatter(1));
            }
        }

        // set if drawing slice text on view.
        if (properties.hasKey("DrawSliceText") && !properties.getBoolean("DrawSliceText"))
            ((PieChart) mChart).setDrawSliceText(false);
        else if (!isValueOusideSlice){
            ((PieChart) mChart).setDrawSliceText(true);
        }

    }

    /**
     * The chart's existing PieData is reused and each incoming set is appended with addDataSet, so
     * repeated calls add sets rather than replace them.
     */
    @Override
    public void updateDatasets(ReadableMap dataSets) {
        PieData data = (PieData) mChart.getData();
        if (data == null)
            data = new PieData();

        // XVals is optional; without it the entries get no label.
        ReadableArray xValues = null;
        if (dataSets.hasKey("XVals"))
            xValues = dataSets.getArray("XVals");

        ReadableArray anDataSets = dataSets.getArray("DataSets");
        for (int n = 0; n < anDataSets.size(); n++) {
            ReadableMap properties = anDataSets.getMap(n);
            ReadableArray anEntries = properties.getArray("Entry");

            ArrayList<PieEntry> entries = new ArrayList<>();

            float sum = 0;
            for (int i = 0; i < anEntries.size(); i++) {
                float val = (float) anEntries.getMap(i).getDouble("Val");
                int pos = anEntries.getMap(i).getInt("Index");
                // Index is used only to look up a label. Slices follow the arrival order. An entry
                // whose Index is past the end of XVals is dropped and left out of the sum. Without
                // XVals, every entry is kept with a null label.
                if (xValues == null || pos < xValues.size()) {
                    entries.add(new PieEntry(val, xValues == null ? null : xValues.getString(pos)));
                    sum += val;
                }
            }

            PieDataSet set = new PieDataSet(entries, properties.getString("Label"));

            // set colors for each slice
            ReadableArray colors = properties.getArray("Colors");
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            int[] colorsToUse = new int[colors.size()];
            for (int i = 0; i < colors.size(); i++)
                colorsToUse[i] = Color.parseColor(colors.getString(i));

            // set color
            set.setColors(colorsToUse);

            // set value font size
            if (properties.hasKey("YValueFontSize"))
                set.setValueTextSize((float) properties.getDouble("YValueFontSize"));

            // add to data set
            data.addDataSet(set);

            // If any value is less than 1/10 of the total value,
            //  it is considered as not enough space in its slice to draw the value,
            //  so the values are drawn outside of the slices.
            isValueOusideSlice = false;
            // Example: values 50, 45 and 5 sum to 100, and 5 < 100/10, so the flag is set. The
            // flag is reset for each set, so after the loop it reflects only the last set.
            for(int i=0; i<entries.size(); ++i) {
                if (entries.get(i).getValue() < sum/10) {
                    isValueOusideSlice = true;
                    break;
                }
            }


            // hide value on slice and set value-color on outside
            if(isValueOusideSlice){
                ((PieChart) mChart).setDrawSliceText(false);
                set.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
                // This applies to every data set in the chart, not just the current one.
                data.setValueTextColor(Color.BLACK);
            }
        }

        mChart.setData(data);
    }
}
