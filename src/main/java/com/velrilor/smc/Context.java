package com.velrilor.smc;

import com.facebook.react.bridge.ReactApplicationContext;

/**
 * The React context shared by the smc classes; set when JscBridge is created.
 */
public class Context {
    /**
     * Static and null until set; readers must run after JscBridge is created.
     */
    public static ReactApplicationContext reactContext;
}
