package com.ixnevex.cloud.webtv.yunshang.user.register;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "register"; it holds nothing but its name and route.
 */
@Route("register")
public class RegisterActivity extends BaseActivity {
}
