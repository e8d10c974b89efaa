// 替身：支付宝 SDK 的支付（支付服务）。默认应答“用户取消”(6001)，只有测试自己的调用可另设
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static String answerStatus = "6001";

    public PayTask(Activity activity) {
    }

    /**
     * Ignores the order and returns answerStatus with an empty result.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", answerStatus);
        result.put("result", "");
        return result;
    }
}
