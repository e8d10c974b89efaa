/*
 * Exposes the e-sign SDK to JavaScript as ESignModule. initESignSDK passes the key and license
 * fields to the SDK singleton's init, and goSign opens the SDK's H5 activity for a signing URL.
 */
package com.ixnotix.pollutioncontrol.js.module;

import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.esign.esignsdk.EsignSdk;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class ESignModule extends ReactContextBaseJavaModule {

    public String ESignKey = "YOUR_ESIGN_KEY";
    public String ESignLicense = "YOUR_ESIGN_LICENSE";

    public ESignModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ESignModule";
    }

    /**
     * 初始化e签宝SDK
     */
    @ReactMethod
    public void initESignSDK() {
        EsignSdk.getInstance().init(ESignKey, ESignLicense);
    }

    /**
     * 开始签名
     * @param data 签名URL
     */
    @ReactMethod
    public void goSign(String data) {
        // A null or empty URL shows a toast and returns before the SDK is called.
        if (data == null || data.length() == 0) {
            Toast.makeText(getCurrentActivity(), "签名文件地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        LogUtils.json("goSign",data);
        // Opens the SDK's H5 activity on top of the React activity that is current at call time.
        EsignSdk.getInstance().startH5Activity(getCurrentActivity(), data);
    }

}
