/*
 * Drives the three native modules end to end under Robolectric, with stub Alipay, WeChat, e-sign
 * and UnionPay SDKs answering. Callback results land in order in results, and await idles the main
 * looper until an expected result or toast arrives. Stub answers sit in static fields, so tearDown
 * resets those the tests change and setUp clears the WeChat singleton.
 */
package com.ixnotix.pollutioncontrol.js;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.ixnotix.pollutioncontrol.callbackUtil.AliPay;
import com.ixnotix.pollutioncontrol.callbackUtil.WeChat;
import com.ixnotix.pollutioncontrol.js.module.ESignModule;
import com.ixnotix.pollutioncontrol.js.module.NativeLoginModule;
import com.ixnotix.pollutioncontrol.js.module.NativePayModule;
import com.ixnotix.pollutioncontrol.utils.MateDataUtil;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class NativePackageTest {
    /**
     * Thread-safe, since results can arrive off the test thread while that thread polls the size.
     */
    private final List<Object> results = new CopyOnWriteArrayList<>();
    private final Callback callback = args -> results.add(args[0]);
    private Activity activity;
    private ReactApplicationContext reactContext;
    private List<NativeModule> modules;
    private ESignModule eSign;
    private NativeLoginModule login;
    private NativePayModule pay;

    @Before
    public void setUp() throws Exception {
        // 每个测试如同新进程：清掉上个测试的微信单例
        Field weChat = WeChat.class.getDeclaredField("mWeChat");
        // setAccessible opens the field to reflection, and because the field is static, set
        // ignores its null target. This relies on WeChat keeping a field named mWeChat.
        weChat.setAccessible(true);
        weChat.set(null, null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        reactContext.onHostResume(activity);
        modules = new NativePackage().createNativeModules(reactContext);
        eSign = (ESignModule) modules.get(0);
        login = (NativeLoginModule) modules.get(1);
        pay = (NativePayModule) modules.get(2);
    }

    @After
    public void tearDown() {
        // Restores the stub defaults the tests change, so answers do not leak from one test into
        // the next.
        WXAPIFactory.answerErrCode = -2;
        WXAPIFactory.answerCode = null;
        PayTask.answerStatus = "6001";
        AuthTask.answerResult = "";
    }

    private void installWeChat() {
        // The WeChat stub's isWXAppInstalled asks the package manager for this package, so after
        // this it returns true.
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** 系统打开微信要求打开的页面，返回其类名 */
    @SuppressWarnings("unchecked")
    private String openWeChatAnswer() throws Exception {
        // The WeChat stub starts its page from the application context, so the intent is read from
        // the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String page = intent.getComponent().getClassName();
        // Creating the page runs onCreate, which feeds the intent through handleIntent, so the
        // stubbed answer arrives before this returns.
        Robolectric.buildActivity((Class<Activity>) Class.forName(page), intent).create();
        return page;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Runs at most 500 rounds of 10 ms, about five seconds. On timeout it returns quietly, and
        // the caller's next get or assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private Object awaitResult(int index) throws InterruptedException {
        await(() -> results.size() > index);
        return results.get(index);
    }

    /**
     * Builds a map from alternating keys and values. The stub map is a HashMap, so equals compares
     * entries, and expected maps can match callback results.
     */
    private static WritableNativeMap map(Object... pairs) {
        WritableNativeMap map = new WritableNativeMap();
        for (int i = 0; i < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    @Test
    public void createNativeModules_givesTheThreeModules() {
        assertEquals(asList("ESignModule", "NativeWXLogin", "NativePayModule"),
                asList(eSign.getName(), login.getName(), pay.getName()));
    }

    @Test
    public void eSign_emptyUrlToasts_urlGoesToTheUnlicensedSdk() {
        eSign.initESignSDK();
        eSign.goSign("");
        assertEquals("签名文件地址为空", ShadowToast.getTextOfLatestToast());
        // A real URL goes to the stub SDK, which only logs, so the toast count stays at one and no
        // sign page starts.
        eSign.goSign("https://sign.example/doc");
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void wxLogin_notInstalled_toastsWithoutCallback() {
        login.wxLogin(callback);
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        // With WeChat absent the module only toasts; nothing starts and no callback runs.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, results.size());
    }

    @Test
    public void wxLogin_installed_codeThenUserInfoReachTheCallback() throws Exception {
        installWeChat();
        WXAPIFactory.answerErrCode = 0;
        WXAPIFactory.answerCode = "CODE1";
        login.wxLogin(callback);
        // CODE1 reaching results shows that a SendAuth.Req was sent, which the stub routes to the
        // login answer page.
        assertEquals("com.ixnotix.pollutioncontrol.wxapi.WXEntryActivity", openWeChatAnswer());
        assertEquals(asList("CODE1"), results);

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("{\"access_token\":\"T1\",\"openid\":\"O1\"}"));
            server.enqueue(new MockResponse().setBody("{\"openid\":\"O1\",\"unionid\":\"U1\",\"nickname\":\"小明\","
                    + "\"headimgurl\":\"http://img/1\",\"sex\":1}"));
            // The module's WeChat API calls go to the mock server through this property; finally
            // clears it for later tests.
            System.setProperty("wx.api.host", "http://" + server.getHostName() + ":" + server.getPort());
            login.getAccessToken("CODE1");
            // The two queued bodies are used in order, token then user info. sex arrives as the
            // number 1 but comes back as "1".
            assertEquals(map("openid", "O1", "unionid", "U1", "nickname", "小明", "headimgurl", "http://img/1",
                    "sex", "1"), awaitResult(1));
            assertEquals("/sns/oauth2/access_token?appid=YOUR_WX_APPID&secret=YOUR_WX_SECRET&code=CODE1"
                    + "&grant_type=authorization_code", server.takeRequest().getPath());
            assertEquals("/sns/userinfo?access_token=T1&openid=O1", server.takeRequest().getPath());

            // 接口出错时在主线程提示，网络线程不崩
            server.enqueue(new MockResponse().setResponseCode(500).setBody("{}"));
            login.getAccessToken("CODE2");
            await(() -> ShadowToast.shownToastCount() >= 1);
            server.enqueue(new MockResponse().setBody("{\"access_token\":\"T2\",\"openid\":\"O2\"}"));
            server.enqueue(new MockResponse().setResponseCode(500));
            login.getAccessToken("CODE3");
            await(() -> ShadowToast.shownToastCount() >= 2);
            // One toast per failed exchange; the latest is MockWebServer's status message for a
            // 500.
            assertEquals(2, ShadowToast.shownToastCount());
            assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        } finally {
            System.clearProperty("wx.api.host");
        }
    }

    @Test
    public void getWX_givesCodeZeroOnlyWhenWeChatIsInstalled() {
        // Code 1 before installation and 0 after. Both reply at once, so results holds them in
        // call order.
        login.getWX(callback);
        installWeChat();
        login.getWX(callback);
        assertEquals(asList(map("code", 1), map("code", 0)), results);
    }

    @Test
    public void aliLogin_givesAlipaysResult() throws Exception {
        AuthTask.answerResult = "auth_code=A1";
        login.aliLogin("apiname=com.alipay.account.auth", callback);
        assertEquals("auth_code=A1", awaitResult(0));
    }

    @Test
    public void initWechatSdk_registersTheManifestsAppId() {
        NativeLoginModule.initWechatSdk();
        assertEquals("YOUR_WX_APPID", MateDataUtil.getMetaData(reactContext, "WX_APPID"));
    }

    @Test
    public void payAli_givesResultStatusAsInt_orMinusOne() throws Exception {
        PayTask.answerStatus = "9000";
        // The status string "9000" comes back parsed as the int 9000.
        pay.payAli("order", callback);
        assertEquals(9000, awaitResult(0));
        PayTask.answerStatus = "6001";
        pay.payAli("order", callback);
        assertEquals(6001, awaitResult(1));
        assertEquals(-1, AliPay.getResult(null));
        assertEquals(-1, AliPay.getResult(Collections.singletonMap("resultStatus", "abc")));
    }

    @Test
    public void payWechat_missingFieldGivesMinusOne_elseWeChatsErrCode() throws Exception {
        // No timestamp here, so the module answers -1 and starts no WeChat page.
        WritableNativeMap order = map("appid", "wx1", "noncestr", "n", "packageValue", "Sign=WXPay",
                "partnerId", "p", "prepayId", "pp", "sign", "s");
        pay.payWechat(order, callback);
        assertEquals(asList(-1), results);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // With a timestamp the request goes out as a PayReq, so the stub opens the pay answer
        // page, whose errCode 0 follows the -1.
        order.putString("timestamp", "1700000000");
        WXAPIFactory.answerErrCode = 0;
        pay.payWechat(order, callback);
        assertEquals("com.ixnotix.pollutioncontrol.wxapi.WXPayEntryActivity", openWeChatAnswer());
        assertEquals(asList(-1, 0), results);
    }

    @Test
    public void payUni_mapsPayResultToCodeAndMessage() {
        pay.payUni(map("tn", "TN1"), callback);
        // Taking the request code from the started pay activity lets the results below reach the
        // module's listener.
        int requestCode = shadowOf(activity).getNextStartedActivityForResult().requestCode;
        // Each pay_result maps in turn: success to 0, fail to -1, cancel to -2.
        for (String result : new String[]{"success", "fail", "cancel"}) {
            reactContext.onActivityResult(activity, requestCode, Activity.RESULT_OK,
                    new Intent().putExtra("pay_result", result));
        }
        // A cancelled result without data and one for request code 1 add nothing, leaving three
        // entries.
        reactContext.onActivityResult(activity, requestCode, Activity.RESULT_CANCELED, null);
        reactContext.onActivityResult(activity, 1, Activity.RESULT_OK, new Intent());
        assertEquals(asList(map("code", 0, "msg", "支付成功！"), map("code", -1, "msg", "支付失败！"),
                map("code", -2, "msg", "用户取消了支付")), results);
    }
}
