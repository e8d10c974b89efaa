// 替身：微信 OpenSDK（登录与支付服务）
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * Lacks onReq.
 */
public interface IWXAPIEventHandler {
    void onResp(BaseResp resp);
}
