// Stand-in for React Native's ReactMarkerConstants (the host runtime is not rebuilt).
package com.facebook.react.bridge;

public enum ReactMarkerConstants {
    CHANGE_THREAD_PRIORITY
}
