package com.ixnevex.cloud.webtv.yunshang.user.cash;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "bind_alipay"; it holds nothing but its name and route.
 */
@Route("bind_alipay")
public class AlipayBindActivity extends BaseActivity {
}
