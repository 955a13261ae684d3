package com.ixnevex.cloud.webtv.yunshang.splash;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "splash"; it holds nothing but its name and route.
 */
@Route("splash")
public class SplashActivity extends BaseActivity {
}
