package com.ixnevex.cloud.webtv.yunshang.circle.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "circle_detail"; it holds nothing but its name and route.
 */
@Route("circle_detail")
public class CircleDetailActivity extends BaseActivity {
}
