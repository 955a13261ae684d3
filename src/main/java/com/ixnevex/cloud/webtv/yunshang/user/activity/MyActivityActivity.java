package com.ixnevex.cloud.webtv.yunshang.user.activity;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_mine". The app's files give nothing of it but its name and route.
 */
@Route("activity_mine")
public class MyActivityActivity extends BaseActivity {
}
