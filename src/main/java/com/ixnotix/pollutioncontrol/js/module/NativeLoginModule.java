/*
 * Bridges WeChat and Alipay login to JavaScript under the name NativeWXLogin. wxLogin checks that
 * WeChat is installed, stores the JS callback and sends an auth request through the WeChat
 * singleton. getAccessToken exchanges a code for a token and open id over HTTP, then chains into
 * getWeiXinUserInfo, which sends the same stored callback a map of profile fields. aliLogin runs
 * Alipay authV2 on its own thread. The static context and wxAPI are shared by all instances, and
 * initWechatSdk reads the context that the constructor sets.
 */
package com.ixnotix.pollutioncontrol.js.module;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.alipay.sdk.app.AuthTask;
import com.ixnotix.pollutioncontrol.callbackUtil.WeChat;
import com.ixnotix.pollutioncontrol.callbackUtil.WeChatCallBack;
import com.ixnotix.pollutioncontrol.utils.MateDataUtil;
import com.ixnotix.pollutioncontrol.utils.Utils;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class NativeLoginModule extends ReactContextBaseJavaModule {

    private static final int SDK_AUTH_FLAG = 1;
    /**
     * Set by the constructor and read by the static initWechatSdk.
     */
    private static Context context;
    /**
     * Overwritten by both isWeChatAppInstalled and initWechatSdk, so it holds whichever client was
     * created last.
     */
    private static IWXAPI wxAPI;
    /**
     * Set only by wxLogin and used both by its WeChatCallBack and by getWeiXinUserInfo.
     */
    private Callback mCallback;

    public NativeLoginModule(ReactApplicationContext reactContext) {
        super(reactContext);
        context = reactContext;
    }

    @Override
    public String getName() {
        return "NativeWXLogin";
    }

    /**
     * 微信登录
     *
     * @param callback 回调
     */
    @ReactMethod
    public void wxLogin(Callback callback) {

        // Without WeChat installed, a toast is shown and the callback is never invoked.
        if (!isWeChatAppInstalled()) {
            Toast.makeText(getCurrentActivity(), "请先安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        mCallback = callback;
        // The app id is read through MateDataUtil under the key WX_APPID, but only the first
        // getInstance call registers it.
        WeChat.getInstance(getCurrentActivity(),
                MateDataUtil.getMetaData(Utils.getApp(), "WX_APPID")).
                login(getCurrentActivity(), new WeChatCallBack() {
                    @Override
                    public void onResult(int code, String msg) {
                        // Only the message string reaches JavaScript; the code is not passed on.
                        mCallback.invoke(msg);
                    }
                });
    }


    /**
     * 支付宝登录
     *
     * @param data     参数
     * @param callback 回调
     */
    @ReactMethod
    public void aliLogin(String data, Callback callback) {
        // authV2 returns only when authorization ends, so it runs on a new thread, and the
        // callback is invoked from that thread with the map's "result" entry.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(getCurrentActivity());
                Map<String, String> result = authTask.authV2(data, true);
                callback.invoke(result.get("result"));
            }
        };

        Thread thread = new Thread(authRunnable);
        thread.start();
    }

    /**
     * 获得AccessToken
     *
     * @param code 微信code
     */
    public void getAccessToken(String code) {
        // Builds the access_token URL from wxApiHost, WX_APPID, WX_SECRET and the code, then
        // returns at once while the request runs asynchronously. Network failures and JSON errors
        // are only logged.
        Log.e("code", code);
        String url = wxApiHost() + "/sns/oauth2/access_token?appid=" +
                MateDataUtil.getMetaData(Utils.getApp(), "WX_APPID") +
                "&secret=" + MateDataUtil.getMetaData(Utils.getApp(), "WX_SECRET") +
                "&code=" + code + "&grant_type=authorization_code";

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("getAccessToken", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in res and parsed before the
                // status is checked.
                final String res = response.body().string();
                Log.e("code", response.code() + "");
                Log.d("getAccessToken", "code:" + response.code() + " message:" + response.message());
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    if (response.code() == 200) {
                        // On HTTP 200, the access_token and openid fields feed getWeiXinUserInfo;
                        // if either is missing, getString throws, and the catch only logs it.
                        getWeiXinUserInfo(jsonObject.getString("access_token"), jsonObject.getString("openid"));
                    } else {
                        // OkHttp delivers this callback off the UI thread, so the toast is posted
                        // to the UI thread.
                        getCurrentActivity().runOnUiThread(() ->
                                Toast.makeText(getCurrentActivity(), response.message(), Toast.LENGTH_SHORT).show());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获得微信用户信息
     *
     * @param token  微信access_token
     * @param openId 微信openId
     */
    public void getWeiXinUserInfo(String token, String openId) {
        // Requests the profile for this token and open id; on HTTP 200 the fields go to mCallback,
        // and on other codes the HTTP message is toasted.
        String url = wxApiHost() + "/sns/userinfo?access_token=" + token +
                "&openid=" + openId;

        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(url).get().build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("getWeiXinUserInfo", "onFailure: ");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Log.d("getWeiXinUserInfo", "code:" + response.code() + " message:" + response.message() + " onResponse: " + res);
                if (response.code() == 200) {
                    try {
                        JSONObject jsonObject = new JSONObject(res);

                        WritableMap map = Arguments.createMap();
                        // getString throws if openid, unionid, nickname, headimgurl or sex is
                        // missing, and then nothing reaches JavaScript.
                        map.putString("openid", jsonObject.getString("openid"));
                        map.putString("unionid", jsonObject.getString("unionid"));
                        map.putString("nickname", jsonObject.getString("nickname"));
                        map.putString("headimgurl", jsonObject.getString("headimgurl"));
                        map.putString("sex", jsonObject.getString("sex"));

                        // mCallback is set only by wxLogin, so without an earlier wxLogin the
                        // profile map is not delivered.
                        if (mCallback != null) {
                            mCallback.invoke(map);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    getCurrentActivity().runOnUiThread(() ->
                            Toast.makeText(getCurrentActivity(), response.message(), Toast.LENGTH_SHORT).show());
                }
            }
        });
    }

    /**
     * 是否安装了微信客户端
     *
     * @return true：安装了 false:没有安装
     */
    @ReactMethod
    public boolean isWeChatAppInstalled() {
        // Creates a new client on every call and stores it in wxAPI, replacing any client made by
        // initWechatSdk.
        wxAPI = WXAPIFactory.createWXAPI(getCurrentActivity(), MateDataUtil.getMetaData(Utils.getApp(), "WX_APPID"));
        if (wxAPI.isWXAppInstalled()) {
            return true;
        } else {
            return false;
        }
    }

    @ReactMethod
    public void getWX(Callback callback) {
        WritableMap map = Arguments.createMap();
        // Reports 0 when WeChat is installed and 1 otherwise.
        map.putInt("code", isWeChatAppInstalled() ? 0 : 1);
        callback.invoke(map);
    }

    /**
     * 微信接口地址，可由系统属性 wx.api.host 指向别处
     */
    private static String wxApiHost() {
        // Reads the system property on every call, so changing it affects later requests.
        return System.getProperty("wx.api.host", "https://api.weixin.qq.com");
    }

    /**
     * Builds and registers a client for WX_APPID with the static context, which stays null until a
     * NativeLoginModule has been constructed.
     */
    public static void initWechatSdk() {
        String appId = MateDataUtil.getMetaData(Utils.getApp(), "WX_APPID");

        wxAPI = WXAPIFactory.createWXAPI(context, appId, true);
        //将应用的appId注册到微信
        wxAPI.registerApp(appId);
    }

}
