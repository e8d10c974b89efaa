// 替身：微信 OpenSDK（登录与支付服务）
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    public static class Req extends BaseReq {
        public String scope;
        public String state;
    }

    /**
     * Carries only code here.
     */
    public static class Resp extends BaseResp {
        public String code;
    }
}
