package com.ixnevex.cloud.webtv.yunshang.user.setting;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "setting"; it holds nothing but its name and route.
 */
@Route("setting")
public class SettingActivity extends BaseActivity {
}
