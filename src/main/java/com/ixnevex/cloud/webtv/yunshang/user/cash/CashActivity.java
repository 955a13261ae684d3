package com.ixnevex.cloud.webtv.yunshang.user.cash;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "putforward"; it holds nothing but its name and route.
 */
@Route("putforward")
public class CashActivity extends BaseActivity {
}
