// Stand-in for React Native's ReactContext (the host runtime is not rebuilt): the current activity,
// the UI and JS queues, the native modules, and the JavaScript modules that the caller playing
// JavaScript registers.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    private final Map<Class<?>, JavaScriptModule> mJSModules = new HashMap<>();
    private final List<NativeModule> mNativeModules = new ArrayList<>();
    Activity mCurrentActivity;
    private Handler mJSHandler;

    public ReactContext(Context base) {
        super(base);
    }

    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(mJSModules.get(jsInterface));
    }

    /** What JavaScript would implement; registered by the caller playing JavaScript. */
    public <T extends JavaScriptModule> void registerJSModule(Class<T> jsInterface, T module) {
        mJSModules.put(jsInterface, module);
    }

    public <T extends NativeModule> T getNativeModule(Class<T> moduleInterface) {
        for (NativeModule module : mNativeModules) {
            if (moduleInterface.isInstance(module)) return moduleInterface.cast(module);
        }
        return null;
    }

    /** Called by the host once its packages have made the modules. */
    public void addNativeModules(List<NativeModule> modules) {
        mNativeModules.addAll(modules);
    }

    public List<NativeModule> getNativeModules() {
        return mNativeModules;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void runOnUiQueueThread(Runnable runnable) {
        UiThreadUtil.runOnUiThread(runnable);
    }

    public synchronized void runOnJSQueueThread(Runnable runnable) {
        if (mJSHandler == null) {
            HandlerThread thread = new HandlerThread("mqt_js");
            thread.start();
            mJSHandler = new Handler(thread.getLooper());
        }
        mJSHandler.post(runnable);
    }

    public JavaScriptContextHolder getJavaScriptContextHolder() {
        return new JavaScriptContextHolder(0);
    }
}
