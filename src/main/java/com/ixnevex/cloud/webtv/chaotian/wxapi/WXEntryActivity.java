/*
 * Empty activity whose behavior comes entirely from the inherited WeChat callback base.
 */
package com.ixnevex.cloud.webtv.chaotian.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
