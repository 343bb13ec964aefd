/*
 * Robolectric tests of UtilsModule.invoke. With READ_PHONE_STATE granted it resolves at once and
 * starts crash reporting with the device ID only on the first call. Without it, it asks with
 * request code 222 and resolves only after the answer, adding grantPermission and, when granted,
 * params.readPhoneGrant. The shared promise keeps the resolved map's request entry, or a reject
 * code.
 */
package com.velrilor.smc;

import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReadableMap;
import com.mirevex.app.JsSide;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UtilsModuleTest {
    final List<Object> out = new ArrayList<>();
    final Promise promise = new Promise() {
        public void resolve(Object v) { out.add(((ReadableMap) v).getMap("request")); }
        public void reject(String c, String m) { out.add(c); }
    };

    @Test
    public void invokeResolvesNativeAnswerAndStartsBuglyOnce() {
        JsSide js = new JsSide();
        shadowOf(js.activity.getApplication()).grantPermissions(READ_PHONE_STATE);
        // mInitBugly is static, so it is reset here for the Bugly start to happen in this test.
        UtilsModule.mInitBugly = false;
        Object old = CrashReport.getUserStrategy();
        UtilsModule utils = js.module(UtilsModule.class);
        JavaOnlyMap p = JavaOnlyMap.of("a", JavaOnlyMap.of("b", "c"));
        utils.invoke(p, promise);
        CrashReport.UserStrategy s = CrashReport.getUserStrategy();
        assertNotSame(old, s);
        assertEquals(DeviceInfo.getDeviceId(js.activity), s.getDeviceID());
        utils.invoke(p, promise);
        assertSame(s, CrashReport.getUserStrategy());
        assertEquals(List.of(p, p), out);
        assertNull(shadowOf(js.activity).getLastRequestedPermission());
        utils.setFrameworkVersion("2.3.4");
        assertEquals("2.3.4", CrashReport.getAppVersion());
    }

    @Test
    public void missingPhoneStateIsAskedThenResumed() {
        // 0 and -1 are PackageManager.PERMISSION_GRANTED and PERMISSION_DENIED, answered in that
        // order.
        for (int r : new int[] {0, -1}) {
            JsSide js = new JsSide();
            js.module(UtilsModule.class).invoke(JavaOnlyMap.of("a", 1, "params", JavaOnlyMap.of("k", "v")), promise);
            // Nothing resolves before the answer: the first pass expects 0 entries and the second
            // 1, the one left by the granted pass.
            assertEquals(-r, out.size());
            assertEquals(222, shadowOf(js.activity).getLastRequestedPermission().requestCode);
            js.activity.onRequestPermissionsResult(222, new String[] {READ_PHONE_STATE}, new int[] {r});
        }
        assertEquals(List.of(JavaOnlyMap.of("a", 1, "grantPermission", true, "params", JavaOnlyMap.of("k", "v", "readPhoneGrant", true)),
                JavaOnlyMap.of("a", 1, "grantPermission", true, "params", JavaOnlyMap.of("k", "v"))), out);
    }
}
