// 替身：React Native 桥（宿主程序，在此跑不起来）
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ReactApplicationContext extends ContextWrapper {
    private final List<ActivityEventListener> mActivityEventListeners = new CopyOnWriteArrayList<>();
    private Activity mCurrentActivity;

    public ReactApplicationContext(Context context) {
        super(context);
    }

    /**
     * Only records the activity. The library's version also notifies lifecycle listeners, which
     * this stub does not have.
     */
    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    public void addActivityEventListener(ActivityEventListener listener) {
        mActivityEventListeners.add(listener);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (ActivityEventListener listener : mActivityEventListeners) {
            listener.onActivityResult(activity, requestCode, resultCode, data);
        }
    }
}
