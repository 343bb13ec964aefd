/*
 * Registers the three smc native modules with React Native and no view managers. Each module is
 * constructed with the same React application context on every call.
 */
package com.velrilor.smc;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Registers the smc modules: SmcManager (JscBridge), LoadingModule and UtilsModule.
 */
public class InitiationPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // The list order is the order the host reports the modules in, as the startup test checks:
        // SmcManager, then LoadingModule, then UtilsModule.
        return Arrays.<NativeModule>asList(
                new JscBridge(reactContext),
                new LoadingModule(reactContext),
                new UtilsModule(reactContext));
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
