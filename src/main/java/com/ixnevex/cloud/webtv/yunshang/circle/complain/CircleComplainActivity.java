package com.ixnevex.cloud.webtv.yunshang.circle.complain;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "circle_complain"; it holds nothing but its name and route.
 */
@Route("circle_complain")
public class CircleComplainActivity extends BaseActivity {
}
