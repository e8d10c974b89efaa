// 替身：微信 OpenSDK（登录与支付服务）
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
