// Stand-in for React Native's ReactApplicationContext (the host runtime is not rebuilt).
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;

public class ReactApplicationContext extends ReactContext {
    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    /** Called by the host as an activity comes to the front (Activity) or goes (null). */
    public void setCurrentActivity(Activity activity) {
        mCurrentActivity = activity;
    }
}
