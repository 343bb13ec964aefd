// Stand-in for SoLoader (the host runtime is not rebuilt): the JVM finds native libraries through
// java.library.path, so there is no library folder to unpack and init has nothing to do.
package com.facebook.soloader;

import android.content.Context;

public class SoLoader {
    public static void init(Context context, boolean nativeExopackage) {
    }
}
