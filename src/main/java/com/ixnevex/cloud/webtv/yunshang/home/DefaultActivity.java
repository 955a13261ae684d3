package com.ixnevex.cloud.webtv.yunshang.home;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_default". The app's files give nothing of it but its name and route.
 */
@Route("activity_default")
public class DefaultActivity extends BaseActivity {
}
