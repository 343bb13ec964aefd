/*
 * Gives JavaScript a loading indicator. A private thread with its own Looper owns the handler, and
 * every HUD operation passes through it; the HUD is built there once an activity exists, retrying
 * every 200 ms. The JavaScript methods only queue messages: show, a 30-second auto-dismiss for
 * showLoading, and turning on back-button cancel after 5 seconds. Calls made before the handler
 * and HUD exist return without effect. The showLoading callback fires at most once, when the user
 * cancels.
 */
package com.velrilor.smc;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.kaopiz.kprogresshud.KProgressHUD;

public class LoadingModule extends ReactContextBaseJavaModule {
    public static final String TAG = "LoadingModule";

    /**
     * Message codes for the handler's switch on what; removeMessages matches them to drop pending
     * timers.
     */
    public static final int DISMISS_DIALOG = 100;
    public static final int SHOW_DIALOG    = 101;
    public static final int SHOW_DIALOG2    = 103;
    public static final int INIT           = 102;
    public static final int DISMISS_BACK   = 104;

    public LoadingModule(ReactApplicationContext reactContext) {
        super(reactContext);
        (new MyHandlerThread()).start();
    }

    @Override
    public String getName() {
        return TAG;
    }

    public KProgressHUD mHud = null;
    public Handler      mHandler = null;
    public Callback     mCallBack = null;

    @ReactMethod
    public void showLoading(String msg, Callback callBack) {
        // Returns silently until the background thread has made the handler and the first INIT has
        // built the HUD, which takes at least 200 ms after construction.
        if(getCurrentActivity() == null || mHud ==null || mHandler == null) {
            return;
        }
        mCallBack = callBack;
        Message message = new Message();
        message.what = SHOW_DIALOG;
        message.arg1 = SHOW_DIALOG;
        message.obj  = msg;
        // Dropping pending timers first keeps only one of each queued, so a repeat call restarts
        // both countdowns. Calls at 0 s and 4 s give back-cancel at 9 s and auto-dismiss at 34 s.
        mHandler.removeMessages(DISMISS_DIALOG);
        mHandler.removeMessages(DISMISS_BACK);
        mHandler.sendEmptyMessageDelayed(DISMISS_DIALOG,30*1000);
        mHandler.sendEmptyMessageDelayed(DISMISS_BACK,5*1000);
        mHandler.sendMessage(message);
    }

    @ReactMethod
    public void openLoading(String msg) {
        Log.d(TAG, "java openLoading ....");
        if(getCurrentActivity() == null || mHud ==null || mHandler == null) {
            return;
        }
        setLoadingState(msg);
    }

    @ReactMethod
    public void openViewLoading(String msg) {
        Log.d(TAG, "java openViewLoading ....");
        if(getCurrentActivity() == null || mHud ==null || mHandler == null) {
            return;
        }
        // Grace time delays the show, so a dismiss within 2000 ms means the HUD never appears;
        // DISMISS_DIALOG sets it back to 500.
        mHud.setGraceTime(2000);
        setLoadingState(msg);
    }

    public void setLoadingState(String msg){

        Message message = new Message();
        message.what = SHOW_DIALOG;
        message.arg1 = SHOW_DIALOG2;
        message.obj  = msg;
        // An open has no callback, so back-cancel must not reach an earlier showLoading's.
        mCallBack = null;
        mHandler.removeMessages(DISMISS_DIALOG);
        mHandler.removeMessages(DISMISS_BACK);
        // Unlike showLoading, no 30-second auto-dismiss is queued, so the HUD stays until
        // dismissLoading or a back-cancel.
        mHandler.sendEmptyMessageDelayed(DISMISS_BACK,5*1000);
        mHandler.sendMessage(message);
    }
    
    @ReactMethod
    public void dismissLoading() {
        Log.d(TAG, "java dismissLoading ....");
        if(mHandler == null) {
            return;
        }
        mHandler.removeMessages(DISMISS_BACK);
        // Removing a queued SHOW_DIALOG stops a show that has not yet run from appearing after
        // this dismiss.
        mHandler.removeMessages(SHOW_DIALOG);
        mHandler.sendEmptyMessage(DISMISS_DIALOG);
    }

    @Override
    public void onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy();
        dismissLoading();
        // quitSafely still runs messages that are already due, including the DISMISS_DIALOG just
        // queued, before the loop ends.
        if (mHandler != null) mHandler.getLooper().quitSafely();
    }

    public class MyHandlerThread extends Thread {
        @Override
        public void run() {
            Looper.prepare();
            mHandler = new Handler(Looper.myLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    // Every case runs on the background thread; for SHOW_DIALOG, msg.obj carries
                    // the label text.
                    switch (msg.what) {

                        case DISMISS_DIALOG:
                            if (mHud != null) {
                                mHud.dismiss();
                                mHud.setGraceTime(500);
                            }
                            break;
                        case SHOW_DIALOG:
                            if (mHud != null) {
                                // Not cancellable, so back does nothing until DISMISS_BACK
                                // installs the cancel listener 5 seconds later.
                                mHud.setLabel(msg.obj.toString()).setCancellable(false);
                                if (!mHud.isShowing()) {
                                    mHud.show();
                                }
                            }
                            break;
                        case DISMISS_BACK:
                            if (mHud != null) {
                                mHud.setCancellable(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        // A React Native Callback may be invoked only once, so it
                                        // is cleared after use and a second cancel finds null.
                                        if (mCallBack != null) {
                                            WritableMap params=Arguments.createMap();
                                            params.putBoolean("cancel", true);
                                            mCallBack.invoke(params);
                                        }
                                        mCallBack = null;
                                    }
                                });
                            }
                            // falls through to INIT
                        case INIT:
                            // Builds the HUD only once. With no current activity, INIT queues
                            // itself again 200 ms later and repeats until an activity appears.
                            if (mHud == null) {
                                if (getCurrentActivity() != null) {
                                    mHud = KProgressHUD.create(getCurrentActivity())
                                    .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                                    .setAnimationSpeed(1)
                                    .setDimAmount(0.5f)
                                    .setGraceTime(500)
                                    .setCancellable(false);
                                } else {
                                    mHandler.sendEmptyMessageDelayed(INIT, 200);
                                }
                            }
                            break;
                        default:
                            break;
                    }
                }
            };
            // First INIT: the HUD is built here, not in the constructor, because the module can
            // exist before any activity.
            mHandler.sendEmptyMessageDelayed(INIT, 200);
            try {
                // If loop throws, the HUD is dismissed, the handler and HUD are cleared and a fresh
                // thread starts, which builds a new HUD on its first INIT.
                Looper.loop();
            } catch (Exception e) {
                e.printStackTrace();
                mHandler = null;
                if (mHud != null) mHud.dismiss();
                mHud = null;
                (new MyHandlerThread()).start();
            }
        }
    }
}
