/*
 * Runs an Alipay payment on a background thread with PayTask.payV2, passes the result map to
 * mHandler inside a Message, and reports the parsed resultStatus number to a React Native
 * callback. The callback sits in a static field that each pay call overwrites, so only the latest
 * caller hears about any payment still in progress.
 */
package com.ixnotix.pollutioncontrol.callbackUtil;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

import java.util.Map;
import java.util.Set;

public class AliPay {

    private static Callback mCallback;
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Scans the map for the "resultStatus" key and parses its value; a null map, a missing key, a
     * null value or a non-numeric value all yield -1. For example, "42" returns 42 and "abc"
     * returns -1.
     */
    public static int getResult(Map<String, String> result) {
        String resultStatus = "-1";
        if (result != null) {
            Set<String> keySet = result.keySet();
            for (String key : keySet) {
                if (TextUtils.equals(key,"resultStatus")) {
                    resultStatus = result.get(key);
                }
            }
        }
        int resultStatusCode = -1;
        try {
            resultStatusCode = Integer.valueOf(resultStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultStatusCode;
    }

    /**
     * Logs the message and, only when a callback is stored, invokes it with the status code from
     * getResult; msg.what is not checked.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Log.e("PayResult",msg.obj.toString());
            if (mCallback != null) {
                Log.e("Invoke",String.valueOf(getResult((Map<String, String>) msg.obj)));
                mCallback.invoke(getResult((Map<String, String>) msg.obj));
            }
        }
    };

    public static void  payAli(String orderInfo, Activity activity, Callback callback) {
        // Stored before the thread starts, so if two payments overlap, both results go to the
        // newer callback.
        mCallback = callback;

        // payV2 returns only when the Alipay flow ends, so it runs here on its own thread, and its
        // result is posted to mHandler instead of being sent from this thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.e("PayResult",result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public static void  payAli2(ReadableMap map, Activity activity, Callback callback) {
        mCallback = callback;
        Log.e("map",map.toString());

    }

}
