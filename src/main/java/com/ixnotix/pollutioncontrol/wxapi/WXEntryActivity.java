/*
 * Takes WeChat's reply. onCreate passes the launch intent to the WeChat API, which calls onResp
 * back. onResp forwards the error code to the shared WeChat helper, plus the auth code for login
 * replies, and then closes the page.
 */
package com.ixnotix.pollutioncontrol.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.ixnotix.pollutioncontrol.callbackUtil.WeChat;
import com.ixnotix.pollutioncontrol.utils.MateDataUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信登录的回调页面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWeChat().getWXApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // Pay replies are not SendAuth.Resp, so they pass a null code.
        String code = resp instanceof SendAuth.Resp ? ((SendAuth.Resp) resp).code : null;
        getWeChat().onResp(resp.errCode, code);
        finish();
    }

    private WeChat getWeChat() {
        return WeChat.getInstance(this, MateDataUtil.getMetaData(this, "WX_APPID"));
    }
}
