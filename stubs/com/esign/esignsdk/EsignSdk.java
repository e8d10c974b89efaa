// 替身：e签宝 SDK（授权服务器）。授权总是被拒，被拒时不打开签署页
package com.esign.esignsdk;

import android.app.Activity;
import android.util.Log;

public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(String key, String license) {
        Log.w("EsignSdk", "授权被拒");
    }

    /**
     * Opens nothing and only logs the URL.
     */
    public void startH5Activity(Activity activity, String url) {
        Log.w("EsignSdk", "未授权，不打开签署页：" + url);
    }
}
