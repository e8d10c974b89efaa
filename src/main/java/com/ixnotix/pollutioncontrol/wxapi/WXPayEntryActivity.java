package com.ixnotix.pollutioncontrol.wxapi;

/**
 * 微信支付的回调页面，与登录回调同样处理
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
