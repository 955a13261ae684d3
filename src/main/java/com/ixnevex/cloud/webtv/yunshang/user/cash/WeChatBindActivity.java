package com.ixnevex.cloud.webtv.yunshang.user.cash;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "bind_wechat"; it holds nothing but its name and route.
 */
@Route("bind_wechat")
public class WeChatBindActivity extends BaseActivity {
}
