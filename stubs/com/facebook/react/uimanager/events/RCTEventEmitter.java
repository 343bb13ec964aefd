// Stand-in for React Native's RCTEventEmitter (the host runtime is not rebuilt): implemented by
// JavaScript, here by the caller playing it.
package com.facebook.react.uimanager.events;

import com.facebook.react.bridge.JavaScriptModule;
import com.facebook.react.bridge.WritableMap;

public interface RCTEventEmitter extends JavaScriptModule {
    void receiveEvent(int targetTag, String eventName, WritableMap event);
}
