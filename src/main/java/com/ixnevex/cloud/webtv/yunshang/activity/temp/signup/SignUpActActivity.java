package com.ixnevex.cloud.webtv.yunshang.activity.temp.signup;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "sign_up_act"; it holds nothing but its name and route.
 */
@Route("sign_up_act")
public class SignUpActActivity extends BaseActivity {
}
