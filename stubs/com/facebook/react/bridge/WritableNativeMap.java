// 替身：React Native 桥（宿主程序，在此跑不起来）
package com.facebook.react.bridge;

import java.util.HashMap;

/**
 * A HashMap here, unlike the native-backed library map.
 */
public class WritableNativeMap extends HashMap<String, Object> implements WritableMap {

    @Override
    public String getString(String name) {
        return (String) get(name);
    }

    @Override
    public void putString(String key, String value) {
        put(key, value);
    }

    @Override
    public void putInt(String key, int value) {
        put(key, value);
    }
}
