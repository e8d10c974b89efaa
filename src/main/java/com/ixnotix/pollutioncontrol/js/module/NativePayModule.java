/*
 * Exposes Alipay, WeChat and UnionPay payment to JavaScript as NativePayModule. payAli hands its
 * callback straight to AliPay. payWechat and payUni store theirs in mCallback, which later gets
 * either a WeChat result code or a code/msg map. activityEventListener builds that map from the
 * pay_result extra of a returning activity. The listener is registered in the constructor and
 * handles every activity result the React context reports, whatever the request code.
 */
package com.ixnotix.pollutioncontrol.js.module;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.ixnotix.pollutioncontrol.callbackUtil.AliPay;
import com.ixnotix.pollutioncontrol.callbackUtil.WeChat;
import com.ixnotix.pollutioncontrol.callbackUtil.WeChatCallBack;
import com.ixnotix.pollutioncontrol.callbackUtil.WeChatPayInfo;
import com.ixnotix.pollutioncontrol.utils.MateDataUtil;
import com.ixnotix.pollutioncontrol.utils.Utils;
import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableNativeMap;
import com.unionpay.UPPayAssistEx;

public class NativePayModule extends ReactContextBaseJavaModule {
    private static final String RETURN_KEY_MSG = "msg";
    private static final String RETURN_KEY_CODE = "code";
    private static final int CODE_SUCCESS = 0;
    private static final int CODE_CANCEL = -2;
    private static final int CODE_FAIL = -1;
    private Promise promise;
    private Callback mCallback;

    private ActivityEventListener activityEventListener = new ActivityEventListener() {
        @Override
        public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
            // A result with no intent carries no pay_result, so the listener returns without
            // invoking anything.
            if (intent == null) {
                return;
            }

            // 解析结果
            String result = intent.getStringExtra("pay_result");
            WritableNativeMap map = new WritableNativeMap();
            // If pay_result is absent, result is null and equalsIgnoreCase throws; the catch logs
            // it and nothing is sent.
            try {
                // Compares without case: "SUCCESS" gives code 0, "fail" gives -1, "cancel" gives
                // -2, each with its message; any other value leaves the map empty, but the empty
                // map is still sent.
                if (result.equalsIgnoreCase("success")) {
                    map.putInt(RETURN_KEY_CODE, CODE_SUCCESS);
                    map.putString(RETURN_KEY_MSG, "支付成功！");
                } else if (result.equalsIgnoreCase("fail")) {
                    map.putInt(RETURN_KEY_CODE, CODE_FAIL);
                    map.putString(RETURN_KEY_MSG, "支付失败！");
                } else if (result.equalsIgnoreCase("cancel")) {
                    map.putInt(RETURN_KEY_CODE, CODE_CANCEL);
                    map.putString(RETURN_KEY_MSG, "用户取消了支付");
                }
                if (mCallback != null) {
                    mCallback.invoke(map);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onNewIntent(Intent intent) {

        }
    };

    public NativePayModule(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(activityEventListener);
    }

    @Override
    public String getName() {
        return "NativePayModule";
    }

    @ReactMethod
    public void payAli(String data, Callback callback) {
        AliPay.payAli(data, getCurrentActivity(), callback);
    }

    @ReactMethod
    public void payWechat(ReadableMap data, Callback callback) {
        // The keys are read with the mixed casing shown, such as appid, packageValue and
        // timestamp.
        mCallback = callback;

        WeChatPayInfo weChatPayInfo = new WeChatPayInfo();
        weChatPayInfo.setAppId(data.getString("appid"));
        weChatPayInfo.setNonceStr(data.getString("noncestr"));
        weChatPayInfo.setPackageValue(data.getString("packageValue"));
        weChatPayInfo.setPartnerId(data.getString("partnerId"));
        weChatPayInfo.setPrepayId(data.getString("prepayId"));
        weChatPayInfo.setSign(data.getString("sign"));
        weChatPayInfo.setTimeStamp(data.getString("timestamp"));

        WeChat.getInstance(getCurrentActivity(),
                MateDataUtil.getMetaData(Utils.getApp(), "WX_APPID"))
                .pay(getCurrentActivity(), weChatPayInfo, new WeChatCallBack() {
                    @Override
                    public void onResult(int code, String msg) {
                        Log.e("PayBack", String.valueOf(code));
                        if (mCallback != null) {
                            mCallback.invoke(code);
                        }
                    }
                });
    }

    @ReactMethod
    public void payUni(ReadableMap data, Callback callback) {
        // In this module, activityEventListener is the only path that reports a payUni result to
        // this callback.
        mCallback = callback;
        final String tn = data.getString("tn");
        // Starts UnionPay with the transaction number tn, two null arguments and the fixed string
        // "00".
        UPPayAssistEx.startPay(getCurrentActivity(), null, null, tn, "00");
    }

}
