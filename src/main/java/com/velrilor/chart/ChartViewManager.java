/*
 * Generic SimpleViewManager that takes a JS name and a view factory, so one class backs several
 * chart components. React calls createViewInstance once per component, then routes the properties
 * and data props here. Each setter delegates to the ChartWrapperView and then invalidates the
 * wrapped chart so that the change is drawn.
 */
package com.velrilor.chart;

import android.content.Context;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;

import java.util.function.Function;

/**
 * Exposes one kind of chart view to JS; each prop is forwarded to the view, then the chart redraws.
 */
public class ChartViewManager extends SimpleViewManager<ChartWrapperView> {
    private final String mName;
    /**
     * Called with the themed context for each new component; ChartReactPackage passes view
     * constructors.
     */
    private final Function<Context, ChartWrapperView> mFactory;

    public ChartViewManager(String name, Function<Context, ChartWrapperView> factory) {
        mName = name;
        mFactory = factory;
    }

    @Override
    public String getName() {
        return mName;
    }

    @Override
    public ChartWrapperView createViewInstance(ThemedReactContext context) {
        return mFactory.apply(context);
    }

    @ReactProp(name = "properties")
    public void setProperties(ChartWrapperView view, ReadableMap properties) {
        view.setProperties(properties);
        // invalidate schedules a redraw; without it the new settings would appear only on the next
        // unrelated draw.
        view.mChart.invalidate();
    }

    @ReactProp(name = "data")
    public void setData(ChartWrapperView view, ReadableMap data) {
        // The subclass rebuilds its datasets from the map before the redraw.
        view.updateDatasets(data);
        view.mChart.invalidate();
    }
}
