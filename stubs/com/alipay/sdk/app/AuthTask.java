// 替身：支付宝 SDK 的授权登录（登录服务）。默认应答“用户取消”(6001)，只有测试自己的调用可另设
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static String answerStatus = "6001";
    public static String answerResult = "";

    public AuthTask(Activity activity) {
    }

    /**
     * Ignores both arguments and answers with the static fields.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus);
        result.put("result", answerResult);
        return result;
    }
}
