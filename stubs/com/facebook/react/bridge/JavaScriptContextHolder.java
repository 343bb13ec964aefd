// Stand-in for React Native's JavaScriptContextHolder (the host runtime is not rebuilt): holds the
// address of the JS engine's context, which is 0 here since no JS engine runs.
package com.facebook.react.bridge;

public class JavaScriptContextHolder {
    private final long mContext;

    public JavaScriptContextHolder(long context) {
        mContext = context;
    }

    public long get() {
        return mContext;
    }
}
