package com.ixnevex.cloud.webtv.yunshang.news.goodlife.list;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "glife_list"; it holds nothing but its name and route.
 */
@Route("glife_list")
public class GoodLifeListActivity extends BaseActivity {
}
