// Stand-in for MPAndroidChart's PercentFormatter: the value with one decimal and " %".
package com.github.mikephil.charting.formatter;

public class PercentFormatter extends DefaultValueFormatter {
    public PercentFormatter() {
        super(1);
    }

    @Override
    public String getFormattedValue(float value) {
        return super.getFormattedValue(value) + " %";
    }
}
