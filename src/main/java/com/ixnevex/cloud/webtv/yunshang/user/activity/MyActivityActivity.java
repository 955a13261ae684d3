package com.ixnevex.cloud.webtv.yunshang.user.activity;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_mine"; it holds nothing but its name and route.
 */
@Route("activity_mine")
public class MyActivityActivity extends BaseActivity {
}
