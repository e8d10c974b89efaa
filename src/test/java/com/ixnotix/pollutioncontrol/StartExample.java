/*
 * Runs the native modules by hand under Robolectric in place of a React Native host. It builds a
 * resumed activity and context and prints each module's name. It then calls e-sign, the WeChat
 * check and Alipay pay, and prints what comes back. The modules are cast by list index, so they
 * must stay in e-sign, login, pay order.
 */
package com.ixnotix.pollutioncontrol;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixnotix.pollutioncontrol.js.NativePackage;
import com.ixnotix.pollutioncontrol.js.module.ESignModule;
import com.ixnotix.pollutioncontrol.js.module.NativeLoginModule;
import com.ixnotix.pollutioncontrol.js.module.NativePayModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * 启动示例（不是测试）：代替 React Native 宿主，运行：mvn test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ReactApplicationContext reactContext = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        // Without this the context has no current activity for the modules to use.
        reactContext.onHostResume(activity);
        List<NativeModule> modules = new NativePackage().createNativeModules(reactContext);
        for (NativeModule module : modules) {
            System.out.println("模块：" + module.getName());
        }

        ESignModule eSign = (ESignModule) modules.get(0);
        eSign.initESignSDK();
        eSign.goSign("");
        System.out.println("ESignModule.goSign(\"\") -> 提示：" + ShadowToast.getTextOfLatestToast());

        NativeLoginModule login = (NativeLoginModule) modules.get(1);
        login.getWX(args -> System.out.println("NativeWXLogin.getWX -> " + args[0]));

        NativePayModule pay = (NativePayModule) modules.get(2);
        CountDownLatch paid = new CountDownLatch(1);
        pay.payAli("app_id=demo&biz_content={}", args -> {
            System.out.println("NativePayModule.payAli -> " + args[0]);
            paid.countDown();
        });
        // Robolectric's main looper runs posted work only when idled, so this loop idles it every
        // 10 ms until the callback opens the latch. There is no time limit, so a callback that
        // never comes hangs the run.
        while (paid.getCount() > 0) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
