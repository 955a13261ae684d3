package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_list_temp"; it holds nothing but its name and route.
 */
@Route("activity_list_temp")
public class ActivityListTempActivity extends BaseActivity {
}
