/*
 * Wraps one registered WeChat IWXAPI client for pay and login requests and sends their later
 * results to the most recently stored WeChatCallBack. pay and login store the callback in a static
 * field and then send a request. The callback is invoked only when onResp is called with an error
 * code and a string. share only stores the callback. Because the field is static and overwritten
 * on each call, only the latest requester receives a response.
 */
package com.ixnotix.pollutioncontrol.callbackUtil;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChat {
    private static WeChat mWeChat;
    private IWXAPI mWXApi;
    private static  WeChatCallBack weChatCallBack;
    private WeChat(Activity mActivity, String wxAppId) {
        mWXApi = WXAPIFactory.createWXAPI(mActivity.getApplicationContext(), null);
        mWXApi.registerApp(wxAppId);
    }

    /**
     * The instance is built on the first call only; later calls return it and ignore their
     * activity and wxAppId, so the first app id stays registered.
     */
    public static WeChat getInstance(Activity mActivity, String wxAppId) {
        if (mWeChat == null) {
            synchronized (WeChat.class) {
                mWeChat = new WeChat(mActivity, wxAppId);
            }
        }
        return mWeChat;
    }

    public IWXAPI getWXApi() {
        return mWXApi;
    }

    /**
     * The callback is stored before validation. If any field is empty, it is told -1 at once and
     * no request is sent; otherwise all seven fields are copied into a PayReq and the outcome
     * arrives only through onResp.
     */
    public void pay(Activity activity, WeChatPayInfo weChatPayInfo, WeChatCallBack chatPayCallBack) {
        WeChat.weChatCallBack = chatPayCallBack;
        if (!judgeInfoEmpty(weChatPayInfo)){
            chatPayCallBack.onResult(-1,"参数为空");
            return;
        }
        PayReq request = new PayReq();
        request.appId = weChatPayInfo.getAppId();
        request.partnerId = weChatPayInfo.getPartnerId();
        request.prepayId = weChatPayInfo.getPrepayId();
        request.packageValue = weChatPayInfo.getPackageValue();
        request.nonceStr = weChatPayInfo.getNonceStr();
        request.timeStamp = weChatPayInfo.getTimeStamp();
        request.sign = weChatPayInfo.getSign();
        LogUtils.json(weChatPayInfo);
        LogUtils.json(request);
        mWXApi.sendReq(request);
    }

    public void share(Activity activity, WeChatCallBack chatShareCallBack) {
        WeChat.weChatCallBack = chatShareCallBack;
    }

    public void login(Activity activity, WeChatCallBack chatLoginCallBack) {
        WeChat.weChatCallBack = chatLoginCallBack;
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        mWXApi.sendReq(req);
    }

    /**
     * Does nothing until some call has stored a callback.
     */
    public void onResp(int errCode, String openId) {
        if (WeChat.weChatCallBack != null) {
            WeChat.weChatCallBack.onResult(errCode, openId);
        }
    }

    /**
     * Returns true only when all seven fields are non-empty; TextUtils.isEmpty counts null as
     * empty, so a null getter result also gives false.
     */
    private boolean judgeInfoEmpty(WeChatPayInfo weChatPayInfo) {
        return !TextUtils.isEmpty(weChatPayInfo.getAppId()) && !TextUtils.isEmpty(weChatPayInfo.getPartnerId())
                && !TextUtils.isEmpty(weChatPayInfo.getNonceStr()) && !TextUtils.isEmpty(weChatPayInfo.getPackageValue())
                && !TextUtils.isEmpty(weChatPayInfo.getPrepayId()) && !TextUtils.isEmpty(weChatPayInfo.getSign())
                && !TextUtils.isEmpty(weChatPayInfo.getTimeStamp());
    }
}
