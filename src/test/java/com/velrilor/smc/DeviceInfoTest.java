/*
 * Robolectric tests of DeviceInfo's static helpers: getDeviceId turns ANDROID_ID into a name-based
 * UUID without dashes and keeps it in the imeicache preferences, getDeviceInfo reports screen,
 * density, ID and version as a JSON string, and the path getters return the app's files folder and
 * a public external folder.
 */
package com.velrilor.smc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.mirevex.app.JsSide;

import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoTest {

    @Test
    public void deviceIdFromAndroidIdCachedOrRandomForSharedId() {
        android.content.Context c = new JsSide().context;
        ContentResolver r = c.getContentResolver();
        Settings.Secure.putString(r, Settings.Secure.ANDROID_ID, "a1b2c3");
        String id = DeviceInfo.getDeviceId(c);
        // UUID.nameUUIDFromBytes gives a version-3 UUID; dropping its four dashes leaves 32 hex
        // digits.
        assertEquals(UUID.nameUUIDFromBytes("a1b2c3".getBytes()).toString().replace("-", ""), id);
        Settings.Secure.putString(r, Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // A changed ANDROID_ID still returns the first ID, so the cached value is read before the
        // setting.
        assertEquals(id, DeviceInfo.getDeviceId(c));
        c.getSharedPreferences("imeicache", 0).edit().clear().commit();
        // With the cache cleared and this ANDROID_ID set, the ID is random, so two clears in a row
        // give two different IDs.
        String shared = DeviceInfo.getDeviceId(c);
        assertTrue(shared.matches("[0-9a-f]{32}"));
        c.getSharedPreferences("imeicache", 0).edit().clear().commit();
        assertNotEquals(shared, DeviceInfo.getDeviceId(c));
    }

    @Test
    public void deviceInfoAndPaths() throws Exception {
        android.content.Context c = new JsSide().context;
        // Clears the static path fields so the getters below do not return values left by an
        // earlier test.
        DeviceInfo.writeableFilepath = DeviceInfo.velrilorPath = null;
        JSONObject info = new JSONObject(DeviceInfo.getDeviceInfo());
        DisplayMetrics dm = c.getResources().getDisplayMetrics();
        assertEquals("Android", info.getString("deviceOS"));
        assertEquals(DeviceInfo.getDeviceId(c), info.getString("deviceId"));
        assertEquals(dm.widthPixels, info.getJSONObject("screenSize").getInt("width"));
        assertEquals(dm.heightPixels, info.getJSONObject("screenSize").getInt("height"));
        assertEquals(dm.density, info.getDouble("density"), 1e-6);
        assertEquals("1.0", info.getString("version"));
        assertEquals(c.getFilesDir().getAbsolutePath(), DeviceInfo.getWritablePath());
        assertEquals(Environment.getExternalStoragePublicDirectory("Mirevex").toString(), DeviceInfo.getSharedPath());
    }
}
