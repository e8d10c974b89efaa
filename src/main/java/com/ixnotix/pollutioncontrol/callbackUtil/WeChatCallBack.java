/*
 * Receives a result as an integer code and a message string.
 */
package com.ixnotix.pollutioncontrol.callbackUtil;

public interface WeChatCallBack {
    void onResult(int code, String msg);
}
