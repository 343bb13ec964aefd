// Stand-in for React Native's ReactMarker (the host runtime is not rebuilt): start-up markers handed
// to the listeners.
package com.facebook.react.bridge;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

public class ReactMarker {
    public interface MarkerListener {
        void logMarker(ReactMarkerConstants name, @Nullable String tag, int instanceKey);
    }

    private static final List<MarkerListener> sListeners = new CopyOnWriteArrayList<>();

    public static void addListener(MarkerListener listener) {
        sListeners.add(listener);
    }

    public static void logMarker(ReactMarkerConstants name) {
        for (MarkerListener listener : sListeners) {
            listener.logMarker(name, null, 0);
        }
    }
}
