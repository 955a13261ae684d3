package com.ixnevex.cloud.webtv.yunshang.user.login.normal;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "login_normal"; it holds nothing but its name and route.
 */
@Route("login_normal")
public class LoginNormalActivity extends BaseActivity {
}
