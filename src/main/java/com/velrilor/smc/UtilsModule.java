/*
 * Passes JavaScript calls to a native method. invoke turns the params map into a JSON string,
 * hands it to nativeInvoke and resolves the promise with the parsed JSON reply. Before that, on
 * Android 6.0 and later, it requests the phone-state permission when it is not held. It stores
 * params and promise so the permission callback can call invoke again with grantPermission set.
 * Each call also tries to start crash reporting, which a static flag limits to one start per
 * process.
 */
package com.velrilor.smc;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.PermissionAwareActivity;
import com.facebook.react.modules.core.PermissionListener;
import com.tencent.bugly.crashreport.BuglyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class UtilsModule extends ReactContextBaseJavaModule implements PermissionListener {

    public static final String TAG = "UtilsModule";

    public UtilsModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return TAG;
    }

    @ReactMethod
    public void invoke(final ReadableMap params, final Promise promise) {
        // checkPermission returns true when the permission is missing. A call carrying
        // grantPermission, as the re-entered one does, skips this branch whether or not access was
        // granted.
        if(!params.hasKey("grantPermission") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkPermission(Manifest.permission.READ_PHONE_STATE)){
            mParams = params;
            mPromise = promise;
            PermissionAwareActivity activity = (PermissionAwareActivity) getCurrentActivity();
            if (activity == null) {
                return;
            }
            // The result comes back to onRequestPermissionsResult through this listener with
            // request code 222.
            activity.requestPermissions(new String[] { Manifest.permission.READ_PHONE_STATE }, PERMISSION_READ_PHONE, this);
            return;
        }

        Activity activity = getCurrentActivity();
        if(activity == null) {
            // With no activity there is one retry after 1 s; timer.cancel ends the timer thread
            // after that single run. If there is still no activity, crash reporting waits for a
            // later invoke.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    Activity act = getCurrentActivity();
                    if(act != null) {

                        initBugly(act);
                    }
                }
            }, 1*1000);
        }else{
            initBugly(activity);
        }
        try {
            // nativeInvoke is a JNI method, so its library must be loaded or the call throws
            // UnsatisfiedLinkError. Its reply must be a JSON object string, and a JSONException
            // rejects with the code "json error".
            final String s = JsonUtils.react2jsonstr(params);
            String r =nativeInvoke(s);
            JSONObject result = new JSONObject(r);
            promise.resolve(JsonUtils.jsonToReact(result));
        } catch (JSONException e) {
            promise.reject("json error", e.getMessage());
        }
    }

    public static final int PERMISSION_READ_PHONE = 222;
    /**
     * Static, so it holds across module instances. It is set before initialising, so any later
     * call returns at once.
     */
    public static boolean mInitBugly = false;
    public ReadableMap    mParams   = null;
    public Promise        mPromise  = null;

    public void initBugly(Activity activity) {

        if(mInitBugly) {
            return;
        }
        mInitBugly = true;

        Context context = activity.getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // The device ID and the "RELEASE" channel go into the strategy and are applied by
        // initCrashReport; false is its debug flag.
        strategy.setDeviceID(DeviceInfo.getDeviceId(context));

        strategy.setAppChannel("RELEASE");
        // 初始化Bugly
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
        // The cache value is 2*10*1024 = 20480.
        BuglyLog.setCache(2*10*1024);
    }

    @ReactMethod
    public void setFrameworkVersion(String version){
        // Hands the version string from JavaScript to the crash reporter as the app version.
        CrashReport.setAppVersion(getReactApplicationContext() , version);
    }

    public static native String nativeInvoke(String text);

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if(requestCode == PERMISSION_READ_PHONE){
            boolean granted = true;
            // granted stays true only if every entry is PERMISSION_GRANTED; an empty grantResults
            // also leaves it true.
            for (int res : grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            WritableMap res = Arguments.createMap();
            // Keeps the caller's original keys; readPhoneGrant is added to the caller's params only
            // when every result is granted.
            res.merge(mParams);
            if(granted) {
                WritableMap param = Arguments.createMap();
                // For example, {params:{a:1}} becomes {params:{a:1, readPhoneGrant:true}} before
                // grantPermission is added at the top level.
                if (res.hasKey("params")) param.merge(res.getMap("params"));
                param.putBoolean("readPhoneGrant",granted);
                res.putMap("params",param);
            }
            // Marks the params so the re-entered invoke goes straight to the native call instead
            // of asking again.
            res.putBoolean("grantPermission",true);
            invoke(res,mPromise);
            return true;
        }
        return true;
    }
    /**
     * Returns true when the permission is not granted. Any exception, such as one caused by a null
     * activity, gives false, so no request is made.
     */
    public boolean checkPermission(String permission) {
        try {
            if(ContextCompat.checkSelfPermission(getCurrentActivity(), permission) != PackageManager.PERMISSION_GRANTED){
                return true;
            }
        }catch(Exception e){}
        return false;
    }
}
