// 替身：银联支付控件（支付服务）。发起支付以待 activity result（extra pay_result）
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    /**
     * Ignores spId and sysProvider, and always returns 0.
     */
    public static int startPay(Activity activity, String spId, String sysProvider, String orderInfo, String mode) {
        activity.startActivityForResult(new Intent("com.unionpay.uppay.PAY")
                .putExtra("tn", orderInfo).putExtra("mode", mode), 10);
        return 0;
    }
}
