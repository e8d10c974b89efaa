/*
 * Reads one string from the app's own manifest meta-data. A failed package lookup prints the trace
 * and returns null.
 */
package com.ixnotix.pollutioncontrol.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class MateDataUtil {

    /**
     * 读取清单中 application 的 meta-data
     */
    public static String getMetaData(Context context, String key) {
        try {
            // An absent or non-string key gives null.
            return context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
