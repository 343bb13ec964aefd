/*
 * A React Native module registered as "SmcManager" that connects JavaScript to the native "smc"
 * library. Loading the class loads the library. The constructor publishes the React context
 * through Context.reactContext and passes the APK path to native code. It also registers one
 * process-wide marker listener that hands the JavaScript context pointer to nativeInit when the
 * thread-priority marker fires. request and dispatchEvent pack their arguments into JSON for
 * native calls. postMessage converts a JSON string into a map and emits it to JavaScript as the
 * "smc_received" event.
 */
package com.velrilor.smc;

import android.os.Build;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMarker;
import com.facebook.react.bridge.ReactMarkerConstants;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class JscBridge extends ReactContextBaseJavaModule {

    public static final String TAG = "SmcManager";

    static {
        try {
            // A load failure is only printed. Any later native call then throws
            // UnsatisfiedLinkError.
            System.loadLibrary("smc");
        } catch (UnsatisfiedLinkError e) {
            System.err.println("WARNING: Could not load smc library!");
        }
    }

    public static String SmcReceived = "smc_received";

    public JscBridge(ReactApplicationContext reactContext) {
        super(reactContext);

        Context.reactContext = reactContext;

        // The listener is static and created once, so building the module again adds no second
        // listener. It reads Context.reactContext when it fires, so it always uses the latest
        // context.
        if (sMarkerListener == null) {
            sMarkerListener = new ReactMarker.MarkerListener() {
                @Override
                public void logMarker(ReactMarkerConstants name, @Nullable String tag, int instanceKey) {
                    if (name.equals(ReactMarkerConstants.CHANGE_THREAD_PRIORITY))
                        nativeInit(Context.reactContext.getJavaScriptContextHolder().get());
                }
            };

            ReactMarker.addListener(sMarkerListener);
        }

        nativeSetApkPath(reactContext.getApplicationInfo().sourceDir);
    }

    public static native void nativeInit(long JSCGlobalContext);

    public static native void nativeSetApkPath(String apkpath);

    public static native void nativeRunOnJsQueueThread();

    public native static void nativeDebugRequest(String params);

    public native static void nativeDebugDispatchEvent(String params);

    public static void runOnJsQueueThread() {
        if (Context.reactContext == null)
            return;

        // On this one model the native call runs on the caller's thread instead of being posted to
        // the JavaScript queue.
        if ("MC36".equalsIgnoreCase(Build.MODEL)) {
            nativeRunOnJsQueueThread();
        } else {
            Context.reactContext.runOnJSQueueThread(new Runnable() {
                @Override
                public void run() {
                    nativeRunOnJsQueueThread();
                }
            });
        }
    }

    public static void postMessage(final String json_params) {
        if (Context.reactContext == null)
            return;

        // The event is emitted on the UI queue thread. A parse or conversion error is only logged,
        // and the event is dropped.
        Context.reactContext.runOnUiQueueThread(new Runnable() {
            @Override
            public void run() {
                try {
                    JSONObject jobj = new JSONObject(json_params);
                    WritableMap wm = JsonUtils.jsonToReact(jobj);
                    Context.reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit(SmcReceived, wm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public Map<String, Object> getConstants() {
        final Map<String, Object> constants = new HashMap<>();
        // Exposing the event name as a constant lets JavaScript subscribe without hard-coding the
        // string.
        constants.put("SmcReceived", SmcReceived);
        return constants;
    }

    @ReactMethod
    public void request(String msg, boolean reset) {
        JSONObject json = new JSONObject();
        // If put fails, the error is logged and the partly filled JSON is still sent.
        try {
            json.put("msg", msg);
            json.put("reset", reset);
        } catch (JSONException ex) {
            System.err.println(ex.toString());
        }

        JscBridge.nativeDebugRequest(json.toString());
    }

    @ReactMethod
    public void dispatchEvent(String eventType, String key, ReadableMap params) {
        JSONObject json = new JSONObject();
        // The params map is converted through JsonUtils.react2json and nested under "params".
        try {
            json.put("eventType", eventType);
            json.put("key", key);
            json.put("params", JsonUtils.react2json(params));
        } catch (JSONException ex) {
            System.err.println(ex.toString());
        }

        JscBridge.nativeDebugDispatchEvent(json.toString());
    }

    /**
     * Shared by every instance, so the listener is registered once per process.
     */
    public static ReactMarker.MarkerListener sMarkerListener = null;

    @ReactMethod
    public void initSmc(){

    }
}
