/*
 * Produces a device identifier, device details and storage paths for the JavaScript side, reading
 * the static Context.reactContext that JscBridge assigns in its constructor. getDeviceId starts
 * from getIMEI's telephony identifier. If that is unusable, it uses a cached value, or else a UUID
 * derived from ANDROID_ID or the build serial. It strips the result to letters and digits and
 * stores it in the "imeicache" preferences. getDeviceInfo bundles that id with OS, model, screen,
 * density and app version into a JSON string. The two path getters compute their value once and
 * cache it in static fields.
 */
package com.velrilor.smc;

import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {

    public static String getDeviceId(android.content.Context context) {

        // Concatenating with "" turns a null result into the text "null", which the checks below
        // reject.
        String imei = "" + getIMEI();

        SharedPreferences sharedPreferences = context.getSharedPreferences("imeicache", android.content.Context.MODE_PRIVATE);
        boolean isInvalidImei = false;
        // empty, "unknown", "null" or all-zero IMEI is invalid
        if (imei.length() == 0 || "unknown".equalsIgnoreCase(imei) || "null".equalsIgnoreCase(imei)
                || imei.replaceAll("0", "").length() == 0) {
            isInvalidImei = true;
        }

        if (isInvalidImei) {
            // The cache is consulted only when the live IMEI is unusable. A usable IMEI is
            // returned and also overwrites the cached value.
            if (sharedPreferences.contains("imei")) {
                String shareImei = sharedPreferences.getString("imei", "");
                if (shareImei != null && shareImei.length() > 0
                        && !"unknown".equalsIgnoreCase(shareImei)) {
                    return shareImei;
                }
            }

            // On Android O and later the ANDROID_ID is the source. Earlier versions use
            // Build.SERIAL.
            final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            try {
                String uniqueId;
                //AndroidO
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    uniqueId = androidId;
                } else {
                    uniqueId = Build.SERIAL;
                }

                boolean isInvalidSn = false;
                //serial len 0 or "unknown"
                if (uniqueId == null ||
                        uniqueId.replaceAll("0", "").length() == 0 ||
                        uniqueId.replaceAll("0", "").trim().length() == 0 ||
                        uniqueId.equals("unknown")) {
                    isInvalidSn = true;
                }
                // This one ANDROID_ID value always forces a random UUID, whichever source was
                // chosen.
                if ("9774d56d682e549c".equals(androidId))
                    isInvalidSn = true;

                // nameUUIDFromBytes is deterministic, so the same serial or ANDROID_ID yields the
                // same UUID on every run. A random UUID changes per call until it is cached.
                UUID deviceUuid = isInvalidSn ? UUID.randomUUID() : UUID.nameUUIDFromBytes(uniqueId.getBytes("utf8"));
                imei = deviceUuid.toString();

            } catch (UnsupportedEncodingException e) {
                imei = UUID.randomUUID().toString();

            }

        }

        // On this one model a fresh random UUID replaces any IMEI. The early cache return above
        // still wins when the IMEI is unusable.
        if (Build.MODEL.equals("Konka Android TV 551")) {
            imei = UUID.randomUUID().toString();
        }

        if ("unknown".equalsIgnoreCase(imei) || imei.replaceAll("0", "").length() == 0
                || imei.replaceAll("0", "").trim().length() == 0) {
            imei = UUID.randomUUID().toString();
        }

        // A UUID loses its hyphens here, leaving 32 hexadecimal characters.
        imei = imei.replaceAll("[^a-zA-Z0-9]", "");

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("imei", imei);
        // commit writes synchronously, so the value is on disk before it is returned.
        editor.commit();
        return imei;

    }

    /**
     * Each source is tried only if the previous one gave "null", an empty string or all zeros. On
     * O and later the order is getImei(0) then getMeid(0); earlier versions use a reflective
     * getImei. After that come getDeviceId and getSimSerialNumber. Any exception, such as a
     * missing permission, yields an empty string.
     */
    public static String getIMEI() {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) Context.reactContext
                    .getSystemService(android.content.Context.TELEPHONY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = "" + telephonyManager.getImei(0);
                if ("null".equals(imei) || imei.length() == 0 || imei.replaceAll("0", "").length() == 0) {
                    imei = "" + telephonyManager.getMeid(0);
                }
            } else {

                try {
                    // getImei(int) is public API only from Android O, so older versions reach it
                    // by reflection.
                    imei = "" + telephonyManager.getClass()
                            .getDeclaredMethod("getImei", int.class).invoke(telephonyManager, 0);
                } catch (Throwable thr) {
                    thr.printStackTrace();
                    imei = "";
                }
            }

            if ("null".equals(imei) || imei.length() == 0 || imei.replaceAll("0", "").length() == 0) {
                imei = "" + telephonyManager.getDeviceId();
            }

            if ("null".equals(imei) || imei.length() == 0 || imei.replaceAll("0", "").length() == 0) {
                imei = "" + telephonyManager.getSimSerialNumber();
            }
        } catch (Exception e) {
            // no access to telephony identifiers
            imei = "";
        }

        return imei;
    }

    public static String getVersionInfo() {
        // An empty string is returned if package info cannot be read.
        String versionName = new String();
        PackageManager packageManager = Context.reactContext.getPackageManager();
        String packageName = Context.reactContext.getPackageName();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName;
        }
        return versionName;
    }

    public static String getDeviceInfo() {
        String uuid = getDeviceId(Context.reactContext);
        // If the id comes back empty, it is reported as "UNKNOWN".
        if (uuid.isEmpty())
            uuid = "UNKNOWN";

        JSONObject jsResult = new JSONObject();

        try {
            jsResult.put("deviceOS", "Android");
            jsResult.put("deviceOSVersion", Build.VERSION.RELEASE);
            jsResult.put("deviceModel", Build.MODEL);
            jsResult.put("deviceId", uuid);
            WindowManager windowManager = (WindowManager) Context.reactContext.getSystemService(android.content.Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            // density is the display scale factor, for example 2.0, despite the variable name.
            float dpi = metrics.density;
            Point point = new Point();
            // The size is in pixels.
            windowManager.getDefaultDisplay().getSize(point);
            JSONObject screenSize = new JSONObject();
            screenSize.put("width", point.x);
            screenSize.put("height", point.y);
            jsResult.put("screenSize", screenSize);
            jsResult.put("density", dpi);
            jsResult.put("version", getVersionInfo());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsResult.toString();
    }

    public static String writeableFilepath;

    public static String getWritablePath() {
        // The files-directory path is looked up on first use and then reused.
        if (writeableFilepath == null || writeableFilepath.isEmpty())
            writeableFilepath = Context.reactContext.getFilesDir().getAbsolutePath();

        return writeableFilepath;
    }

    public static String velrilorPath;

    public static String getSharedPath() {
        // The folder is the public external directory named after the app's label resource. If the
        // lookup fails, the field stays null and the next call tries again.
        if (velrilorPath == null || velrilorPath.isEmpty()) {
            try {
                PackageInfo info;
                info = Context.reactContext.getPackageManager().getPackageInfo(Context.reactContext.getPackageName(), 0);
                int resId = info.applicationInfo.labelRes;

                File externalFilesDir = Environment.getExternalStoragePublicDirectory(
                        Context.reactContext.getResources().getString(resId));
                velrilorPath = externalFilesDir.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return velrilorPath;
    }
}
