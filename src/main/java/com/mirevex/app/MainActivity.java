/*
 * Hosts the React Native root component. On the first creation in a process, it lays a full-screen
 * welcome image over the content for a time read from app meta-data. The static isFirst flag is
 * cleared when the image is removed, or at once when the time is zero. Configuration changes and
 * key presses are sent out as broadcasts, and normal handling still runs through super.
 */
package com.mirevex.app;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.react.ReactActivity;

public class MainActivity extends ReactActivity {
    /**
     * The welcome overlay; it is non-null only while shown, and the delayed removal clears it.
     */
    public ImageView mWelComeView = null;
    public ViewGroup frame        = null;
    /**
     * Static, so it outlives the activity instance: once false, later creations in the same
     * process skip the welcome image.
     */
    public static boolean isFirst = true;
    /**
     * Returns the name of the main component registered from JavaScript.
     * This is used to schedule rendering of the component.
     */
    @Override
    public String getMainComponentName() {
        return "RNVelrilor";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(isFirst) {
            int welcomeTime = getWelcomeTimeAppKey();
            // A time of 0 means no welcome image, so isFirst is cleared straight away in the else
            // branch.
            if (welcomeTime > 0) {
                mWelComeView = new ImageView(this);
                mWelComeView.setImageResource(R.drawable.welcomepic);
                mWelComeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // android.R.id.content holds the React root view; adding the image after it puts
                // the image on top.
                frame = getWindow().getDecorView().findViewById(android.R.id.content);
                if (frame != null) {
                    // The image covers the React content until it is removed.
                    frame.addView(mWelComeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    (new Handler()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            frame.removeView(mWelComeView);
                            mWelComeView = null;
                            isFirst = false;
                        }
                    }, welcomeTime);
                }
            } else {
                isFirst = false;
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Intent changeIntent = new Intent("onConfigurationChanged");
        // The Configuration is attached as a Parcelable extra, so a receiver reads it back under
        // the key newConfig.
        changeIntent.putExtra("newConfig",newConfig);
        sendBroadcast(changeIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        Intent changeIntent = new Intent("onKeyCodeChanged");
        changeIntent.putExtra("keydown" ,true);
        changeIntent.putExtra("keyCode" ,keyCode);
        // The KeyEvent extra is true only for the first press and false for auto-repeats while the
        // key is held.
        changeIntent.putExtra("KeyEvent" ,event.getRepeatCount() == 0);
        sendBroadcast(changeIntent);
        // Returning super's result keeps the default key handling in place after the broadcast.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        Intent changeIntent = new Intent("onKeyCodeChanged");
        changeIntent.putExtra("keyup" ,true);
        changeIntent.putExtra("keyCode" ,keyCode);
        changeIntent.putExtra("KeyEvent" ,event.getRepeatCount() == 0);
        sendBroadcast(changeIntent);
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Reads WELCOME_TIME from the application meta-data, which must be "A" followed by
     * milliseconds, e.g. "A1500" gives 1500. A missing prefix, a negative or unparsable number, or
     * any exception, including an absent meta-data bundle, leaves the default of 3000.
     */
    public int getWelcomeTimeAppKey() {
        int welcomeTimeAppKey = 3000;
        try {
            ApplicationInfo appInfo = getPackageManager()
                    .getApplicationInfo(getPackageName(),
                            PackageManager.GET_META_DATA);
            if (appInfo != null) {
                String welcomeTime = appInfo.metaData.getString("WELCOME_TIME");
                if(welcomeTime != null && welcomeTime.indexOf("A") == 0){
                    // replace removes every "A", not only the leading one, before parsing.
                    int time = Integer.parseInt(welcomeTime.replace("A",""));
                    if(time >= 0){
                        welcomeTimeAppKey = time;
                    }
                }
            }
        }catch(Exception e){}
        return welcomeTimeAppKey;
    }
}
