/*
 * Keeps a device id and the app version name in static fields. A saved id is loaded from
 * SharedPreferences, and a new one is built and saved when none exists. The new id is an MD5 of
 * the device model plus the first-install time. If reading the package info fails, a random UUID
 * is used instead.
 */
package com.minelix.game.chengyu.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.minelix.game.chengyu.util.Md5Util;

import java.util.UUID;

public class DevHelper {

    public static String uuid;
    public static String versionName;

    /**
     * An empty or missing saved value causes a new id to be built and written. apply stores it in
     * the background. versionName is read once if still null.
     */
    public static void getOrInitUuid(Context context, SharedPreferences shared) {
        String cacheId = shared.getString("uuid", "");
        if (cacheId != null && !cacheId.isEmpty()) {
            uuid = cacheId;
        } else {
            shared.edit().putString("uuid", initUuid(context)).apply();
        }
        if (versionName == null) {
            initVersionName(context);
        }
    }

    /**
     * Does nothing when uuid is already set and returns the existing value. versionName is
     * assigned before buildPhoneModel runs, because that string includes it. Any exception gives a
     * "-r-" random id in place of the "-d-" derived one.
     */
    public static String initUuid(Context context) {
        try {
            if (uuid == null) {
                PackageManager packageManager = context.getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
                versionName = packageInfo.versionName;
                uuid = "G-fruit-d-" + Md5Util.encode(buildPhoneModel() + "_" + packageInfo.firstInstallTime).toLowerCase();
            }
        } catch (Exception e) {
            uuid = randUid();
        }
        return uuid;
    }

    public static void initVersionName(Context context) {
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            versionName = "0.0.0";
        }
    }

    public static String randUid() {
        return "G-fruit-r-" + UUID.randomUUID().toString().replaceAll("-", "").toLowerCase();
    }

    public static String buildPhoneModel() {
        // Spaces become underscores, so a model "A B" becomes "A_B". A versionName that is still
        // null appears as the text null.
        return (Build.MANUFACTURER + "_" + Build.MODEL + "_" + Build.VERSION.RELEASE + "_" + versionName).replaceAll(" ", "_");
    }
}
