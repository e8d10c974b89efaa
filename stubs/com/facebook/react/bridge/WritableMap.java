// 替身：React Native 桥（宿主程序，在此跑不起来）
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
    void putString(String key, String value);

    void putInt(String key, int value);
}
