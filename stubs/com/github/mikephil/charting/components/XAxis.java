// Stand-in for MPAndroidChart's XAxis: keeps range, position, label formatter and flags.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class XAxis {
    public enum XAxisPosition { TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE }

    private XAxisPosition mPosition = XAxisPosition.TOP;
    private ValueFormatter mFormatter;
    /**
     * NaN until set; MPAndroidChart computes unset bounds from the data.
     */
    private float mMin = Float.NaN, mMax = Float.NaN;
    private boolean mGranularityEnabled, mAvoidFirstLastClipping;

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    /**
     * Null until set, unlike MPAndroidChart, which supplies a default formatter.
     */
    public ValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setAxisMinimum(float min) {
        mMin = min;
    }

    public float getAxisMinimum() {
        return mMin;
    }

    public void setAxisMaximum(float max) {
        mMax = max;
    }

    public float getAxisMaximum() {
        return mMax;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }
}
