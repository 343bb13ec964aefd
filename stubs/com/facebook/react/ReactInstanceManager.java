// Stand-in for React Native's ReactInstanceManager (the host runtime is not rebuilt; no JS engine
// runs): creates one ReactApplicationContext with every package's native modules and view managers,
// and tells it which activity is current.
package com.facebook.react;

import android.app.Activity;
import android.content.Context;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.uimanager.ViewManager;

import java.util.ArrayList;
import java.util.List;

public class ReactInstanceManager {
    private final Context mApplicationContext;
    private final List<ReactPackage> mPackages;
    private final List<ViewManager> mViewManagers = new ArrayList<>();
    private ReactApplicationContext mCurrentReactContext;

    ReactInstanceManager(Context applicationContext, List<ReactPackage> packages) {
        mApplicationContext = applicationContext;
        mPackages = packages;
    }

    private void createReactContext() {
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplicationContext);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
            mViewManagers.addAll(reactPackage.createViewManagers(reactContext));
        }
        reactContext.addNativeModules(modules);
        mCurrentReactContext = reactContext;
        ReactMarker.logMarker(ReactMarkerConstants.CHANGE_THREAD_PRIORITY);
    }

    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    public List<ViewManager> getOrCreateViewManagers(ReactApplicationContext reactContext) {
        return mViewManagers;
    }

    public void onHostResume(Activity activity) {
        if (mCurrentReactContext == null) {
            createReactContext();
        }
        mCurrentReactContext.setCurrentActivity(activity);
    }

    public void onHostDestroy(Activity activity) {
        if (mCurrentReactContext != null && mCurrentReactContext.getCurrentActivity() == activity) {
            mCurrentReactContext.setCurrentActivity(null);
        }
    }
}
