package com.ixnevex.cloud.webtv.yunshang.news.goodlife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "goodlife"; it holds nothing but its name and route.
 */
@Route("goodlife")
public class GoodLifeActivity extends BaseActivity {
}
