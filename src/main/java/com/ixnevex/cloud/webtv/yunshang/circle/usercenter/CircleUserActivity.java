package com.ixnevex.cloud.webtv.yunshang.circle.usercenter;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "circle_user"; it holds nothing but its name and route.
 */
@Route("circle_user")
public class CircleUserActivity extends BaseActivity {
}
