/*
 * Robolectric tests that drive the chart view managers the way the JS side does: a view and its
 * ChartViewManager come from one JsSide by name, setData gets a map of XVals and DataSets, and
 * setProperties gets chart options. The assertions then read the MPAndroidChart data sets and
 * settings back through the view's mChart. The load helper builds the one data set each case needs
 * over the names a, b and c.
 */
package com.velrilor.chart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;

import com.facebook.react.bridge.JavaOnlyArray;
import com.facebook.react.bridge.JavaOnlyMap;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.mirevex.app.JsSide;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChartViewsTest {
    private final JsSide js = new JsSide();

    /**
     * Casts whatever manager is registered under the name, so a name bound to another manager type
     * fails here with a ClassCastException.
     */
    private ChartViewManager m(String name) {
        return (ChartViewManager) js.manager(name);
    }

    /** Sends one data set over XVals a, b, c (entries as Val, Index pairs) and returns it. */
    @SuppressWarnings("unchecked")
    private <T extends DataSet<?>> T load(ChartWrapperView v, String name, int[] vi, Object... extra) {
        // vi is read as flat pairs, value then index, so {5, 0, 40, 1} becomes Val 5 at Index 0
        // and Val 40 at Index 1; an odd length runs past the end of the array.
        JavaOnlyArray entries = new JavaOnlyArray();
        for (int i = 0; i < vi.length; i += 2) entries.pushMap(JavaOnlyMap.of("Val", vi[i], "Index", vi[i + 1]));
        JavaOnlyMap set = JavaOnlyMap.of(extra);
        // The fixed keys are merged after extra, so extra can add settings such as Shape or
        // DrawFilled but cannot replace Label, Colors or Entry.
        set.merge(JavaOnlyMap.of("Label", "L", "Colors", JavaOnlyArray.of("#FF0000"), "Entry", entries));
        m(name).setData(v, JavaOnlyMap.of("XVals", JavaOnlyArray.of("a", "b", "c"), "DataSets", JavaOnlyArray.of(set)));
        List<?> sets = v.mChart.getData().getDataSets();
        return (T) sets.get(sets.size() - 1);
    }

    @Test
    public void pieLabelsEntriesDrawsSmallValuesOutsideAndSwitchesFormatter() {
        PieChartView v = js.view("PieChart");
        PieChart c = (PieChart) v.mChart;
        // The fourth pair sits at index 3, past the three names, and the assertions expect it left
        // out: three slices, 5, 40 and 55, summing to 100.
        PieDataSet s = load(v, "PieChart", new int[] {5, 0, 40, 1, 55, 2, 9, 3});
        List<PieEntry> e = s.getValues();
        assertEquals(List.of("a", "b", "c"), e.stream().map(PieEntry::getLabel).toList());
        assertEquals(List.of(5f, 40f, 55f), e.stream().map(PieEntry::getValue).toList());
        assertEquals("L", s.getLabel());
        assertEquals(List.of(Color.RED), s.getColors());
        // With the 5 slice in this data, values are expected outside the slices and slice text
        // off; the 30/30/40 pie below expects the opposite.
        assertEquals(PieDataSet.ValuePosition.OUTSIDE_SLICE, s.getYValuePosition());
        assertFalse(c.isDrawSliceTextEnabled());
        m("PieChart").setProperties(v, JavaOnlyMap.of("UsePercentValues", true));
        assertFalse(c.isDrawSliceTextEnabled());
        assertTrue(s.getValueFormatter() instanceof PercentFormatter);
        m("PieChart").setProperties(v, new JavaOnlyMap());
        assertEquals(DefaultValueFormatter.class, s.getValueFormatter().getClass());

        PieChartView w = js.view("PieChart");
        PieDataSet t = load(w, "PieChart", new int[] {30, 0, 30, 1, 40, 2});
        m("PieChart").setProperties(w, new JavaOnlyMap());
        assertEquals(PieDataSet.ValuePosition.INSIDE_SLICE, t.getYValuePosition());
        assertTrue(((PieChart) w.mChart).isDrawSliceTextEnabled());

        PieChartView n = js.view("PieChart");
        JavaOnlyMap set = JavaOnlyMap.of("Label", "N", "Colors", JavaOnlyArray.of("#FF0000"),
                "Entry", JavaOnlyArray.of(JavaOnlyMap.of("Val", 3, "Index", 0)));
        // No XVals are sent here, yet the single entry is still expected to keep its value 3.
        m("PieChart").setData(n, JavaOnlyMap.of("DataSets", JavaOnlyArray.of(set)));
        PieEntry only = ((PieDataSet) n.mChart.getData().getDataSets().get(0)).getValues().get(0);
        assertEquals(3f, only.getValue(), 0);
    }

    @Test
    public void radarNamesTheAxisAndFillsInTheGivenColour() {
        RadarChartView v = js.view("RadarChart");
        // Only indices 0 and 2 are given, and the second entry read back holds 6, so nothing is
        // filled in for index 1.
        RadarDataSet s = load(v, "RadarChart", new int[] {4, 0, 6, 2}, "DrawFilled", true, "DrawFilledColor", "#00FF00");
        XAxis x = v.mChart.getXAxis();
        assertEquals("b", x.getValueFormatter().getFormattedValue(1));
        assertEquals("c", x.getValueFormatter().getFormattedValue(2));
        assertEquals(6f, s.getValues().get(1).getY(), 0);
        assertTrue(s.isDrawFilledEnabled());
        assertEquals(Color.GREEN, s.getFillColor());
        assertEquals(Color.RED, s.getColor());
    }

    @Test
    public void scatterTakesXFromIndexSpansTheNamesAndPicksTheShape() {
        ScatterChartView v = js.view("ScatterChart");
        ScatterDataSet s = load(v, "ScatterChart", new int[] {7, 2}, "Shape", "CIRCLE");
        Entry e = s.getValues().get(0);
        // An entry's x is its Index and its y its Val, so Val 7 at Index 2 becomes (2, 7).
        assertEquals(List.of(2f, 7f), List.of(e.getX(), e.getY()));
        XAxis x = v.mChart.getXAxis();
        // The axis runs half a step past the first and last name: indices 0 to 2 give -0.5 to 2.5.
        assertEquals(List.of(-0.5f, 2.5f), List.of(x.getAxisMinimum(), x.getAxisMaximum()));
        assertEquals(ScatterChart.ScatterShape.CIRCLE, s.getScatterShape());
        ScatterDataSet u = load(v, "ScatterChart", new int[] {1, 0}, "Shape", "HEART");
        // A shape name the manager does not map, here HEART, is expected to fall back to SQUARE.
        assertEquals(ScatterChart.ScatterShape.SQUARE, u.getScatterShape());
    }
}
