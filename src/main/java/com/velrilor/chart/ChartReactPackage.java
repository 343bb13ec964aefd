/*
 * Supplies React Native with three chart view managers and no native modules. All three are
 * instances of the same generic ChartViewManager, each told which JS component name it answers to
 * and how to build its view.
 */
package com.velrilor.chart;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the PieChart, RadarChart and ScatterChart view managers.
 */
public class ChartReactPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        // Each manager gets its JS component name and a constructor reference, so a single manager
        // class serves all three chart kinds; the names must match what JS requests.
        return Arrays.<ViewManager>asList(
                new ChartViewManager("PieChart", PieChartView::new),
                new ChartViewManager("RadarChart", RadarChartView::new),
                new ChartViewManager("ScatterChart", ScatterChartView::new));
    }
}
