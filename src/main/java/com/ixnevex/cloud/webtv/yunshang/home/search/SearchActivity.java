package com.ixnevex.cloud.webtv.yunshang.home.search;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "search"; it holds nothing but its name and route.
 */
@Route("search")
public class SearchActivity extends BaseActivity {
}
