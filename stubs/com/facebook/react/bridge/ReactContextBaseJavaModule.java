// 替身：React Native 桥（宿主程序，在此跑不起来）
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    private final ReactApplicationContext mReactContext;

    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
        mReactContext = reactContext;
    }

    protected final Activity getCurrentActivity() {
        return mReactContext.getCurrentActivity();
    }
}
