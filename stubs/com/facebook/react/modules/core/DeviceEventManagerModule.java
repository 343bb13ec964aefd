// Stand-in for React Native's DeviceEventManagerModule (the host runtime is not rebuilt).
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {
    /** Implemented by JavaScript, here by the caller playing it. */
    public interface RCTDeviceEventEmitter extends JavaScriptModule {
        void emit(String eventName, Object data);
    }
}
