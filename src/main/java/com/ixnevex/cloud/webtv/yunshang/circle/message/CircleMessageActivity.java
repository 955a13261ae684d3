package com.ixnevex.cloud.webtv.yunshang.circle.message;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "circle_messages"; it holds nothing but its name and route.
 */
@Route("circle_messages")
public class CircleMessageActivity extends BaseActivity {
}
