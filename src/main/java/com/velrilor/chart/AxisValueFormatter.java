package com.velrilor.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;

/**
 * Labels axis positions with the XVals names; positions off either end get "".
 */
public class AxisValueFormatter extends ValueFormatter {
    private final ArrayList<Object> mValues;

    public AxisValueFormatter(ArrayList<Object> values) {
        mValues = values;
    }

    @Override
    public String getFormattedValue(float value) {
        // Rounds to the nearest index, e.g. 1.6 labels XVals[2] and -0.4 labels XVals[0].
        int index = Math.round(value);
        return index >= 0 && index < mValues.size() ? String.valueOf(mValues.get(index)) : "";
    }
}
