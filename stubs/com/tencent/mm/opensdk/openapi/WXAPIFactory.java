// 替身：微信 OpenSDK（登录与支付服务）。它扮演微信客户端：sendReq 带着应答启动本应用的
// wxapi.WXEntryActivity（登录）或 WXPayEntryActivity（支付），handleIntent 读回应答
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {
    /** 应答：默认用户取消(-2)；只有测试自己的调用可另设 */
    public static int answerErrCode = -2;
    public static String answerCode;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return createWXAPI(context, appId, false);
    }

    /**
     * checkSignature is ignored.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        Context app = context.getApplicationContext();
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                // True for any non-null id; nothing is registered with WeChat.
                return appId != null;
            }

            @Override
            public boolean isWXAppInstalled() {
                try {
                    app.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean sendReq(BaseReq req) {
                String page = app.getPackageName() + (req instanceof PayReq ? ".wxapi.WXPayEntryActivity" : ".wxapi.WXEntryActivity");
                Intent intent = new Intent().setClassName(app, page).putExtra("errCode", answerErrCode)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (req instanceof SendAuth.Req) {
                    intent.putExtra("code", answerCode);
                }
                app.startActivity(intent);
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                SendAuth.Resp auth = new SendAuth.Resp();
                // Accepts any intent. A code extra marks a login reply, and a missing errCode
                // reads as 0.
                BaseResp resp = intent.hasExtra("code") ? auth : new BaseResp();
                auth.code = intent.getStringExtra("code");
                resp.errCode = intent.getIntExtra("errCode", 0);
                handler.onResp(resp);
                return true;
            }
        };
    }
}
