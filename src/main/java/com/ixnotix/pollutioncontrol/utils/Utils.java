/*
 * Delegates to utilcode's getApp, named in full because this class is also called Utils.
 */
package com.ixnotix.pollutioncontrol.utils;

import android.app.Application;

public class Utils {

    /**
     * 当前运行的 Application（交给 utilcode 取得）
     */
    public static Application getApp() {
        return com.blankj.utilcode.util.Utils.getApp();
    }
}
