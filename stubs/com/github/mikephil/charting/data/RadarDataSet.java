// Stand-in for MPAndroidChart's RadarDataSet: adds line width and fill.
package com.github.mikephil.charting.data;

import java.util.List;

public class RadarDataSet extends DataSet<RadarEntry> {
    private float mLineWidth = 2.5f;
    private boolean mDrawFilled;
    private int mFillColor = 0xFF8CEAFF;

    public RadarDataSet(List<RadarEntry> values, String label) {
        super(values, label);
    }

    /**
     * Unclamped here; MPAndroidChart limits it to 0 to 10 dp and converts it to pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
    }

    public int getFillColor() {
        return mFillColor;
    }
}
