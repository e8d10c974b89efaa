/*
 * Gives React Native this app's three native modules, built anew on each call around the given
 * context in a fixed order: e-sign, login, pay. The tests take them by that index and cast them,
 * so changing the order breaks them.
 */
package com.ixnotix.pollutioncontrol.js;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.ixnotix.pollutioncontrol.js.module.ESignModule;
import com.ixnotix.pollutioncontrol.js.module.NativeLoginModule;
import com.ixnotix.pollutioncontrol.js.module.NativePayModule;

import java.util.ArrayList;
import java.util.List;

/**
 * 向 React Native 注册本应用的原生模块
 */
public class NativePackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new ESignModule(reactContext));
        modules.add(new NativeLoginModule(reactContext));
        modules.add(new NativePayModule(reactContext));
        return modules;
    }
}
