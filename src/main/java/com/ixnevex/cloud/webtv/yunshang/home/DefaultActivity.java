package com.ixnevex.cloud.webtv.yunshang.home;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_default"; it holds nothing but its name and route.
 */
@Route("activity_default")
public class DefaultActivity extends BaseActivity {
}
