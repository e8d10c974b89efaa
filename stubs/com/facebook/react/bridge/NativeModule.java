// 替身：React Native 桥（宿主程序，在此跑不起来）
package com.facebook.react.bridge;

public interface NativeModule {
    String getName();
}
