package com.ixnevex.cloud.webtv.yunshang.news.goodlife.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "goodlifedetail"; it holds nothing but its name and route.
 */
@Route("goodlifedetail")
public class GoodLifeDetailActivity extends BaseActivity {
}
