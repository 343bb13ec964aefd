/*
 * Registers the voice-record native module with React Native and no view managers. The host calls
 * createNativeModules with its application context, and that context is passed to the module's
 * constructor.
 */
package com.reactlibrary.sm_record;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SMOSmRecordPackage implements ReactPackage {
    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // A new module instance is built on every call, holding the context given to that call.
        return Arrays.<NativeModule>asList(new SMOSmRecordModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
