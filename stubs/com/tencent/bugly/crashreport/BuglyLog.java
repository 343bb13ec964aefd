// Stand-in for Tencent Bugly's BuglyLog (its logs go to Bugly's server): keeps the cache size.
package com.tencent.bugly.crashreport;

public class BuglyLog {
    private static int sCache;

    public static void setCache(int byteSize) {
        sCache = byteSize;
    }
}
