// Stand-in for Tencent Bugly's CrashReport (the real client reports to its fixed server from start): keeps what it is given.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private static String sAppID;
    private static UserStrategy sStrategy;
    private static String sAppVersion;

    /**
     * The context and isDebug are ignored; Bugly's real client starts crash capture and reporting
     * here.
     */
    public static void initCrashReport(Context context, String appID, boolean isDebug, UserStrategy strategy) {
        sAppID = appID;
        sStrategy = strategy;
    }

    public static void setAppVersion(Context context, String version) {
        sAppVersion = version;
    }

    public static UserStrategy getUserStrategy() {
        return sStrategy;
    }

    public static String getAppVersion() {
        return sAppVersion;
    }

    public static class UserStrategy {
        private String mDeviceID;
        private String mAppChannel;

        public UserStrategy(Context context) {
        }

        public UserStrategy setDeviceID(String deviceID) {
            mDeviceID = deviceID;
            return this;
        }

        public String getDeviceID() {
            return mDeviceID;
        }

        public UserStrategy setAppChannel(String appChannel) {
            mAppChannel = appChannel;
            return this;
        }
    }
}
