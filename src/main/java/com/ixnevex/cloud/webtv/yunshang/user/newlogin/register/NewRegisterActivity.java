package com.ixnevex.cloud.webtv.yunshang.user.newlogin.register;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "newregister"; it holds nothing but its name and route.
 */
@Route("newregister")
public class NewRegisterActivity extends BaseActivity {
}
