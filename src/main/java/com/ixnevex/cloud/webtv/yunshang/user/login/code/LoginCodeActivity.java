package com.ixnevex.cloud.webtv.yunshang.user.login.code;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "login_code"; it holds nothing but its name and route.
 */
@Route("login_code")
public class LoginCodeActivity extends BaseActivity {
}
