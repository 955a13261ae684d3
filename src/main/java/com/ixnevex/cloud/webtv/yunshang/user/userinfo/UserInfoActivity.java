package com.ixnevex.cloud.webtv.yunshang.user.userinfo;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "userinfo"; it holds nothing but its name and route.
 */
@Route("userinfo")
public class UserInfoActivity extends BaseActivity {
}
