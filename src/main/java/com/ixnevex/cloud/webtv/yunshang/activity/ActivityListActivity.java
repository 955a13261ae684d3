package com.ixnevex.cloud.webtv.yunshang.activity;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_list". The app's files give nothing of it but its name and route.
 */
@Route("activity_list")
public class ActivityListActivity extends BaseActivity {
}
