package com.ixnevex.cloud.webtv.yunshang.home.search;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "search". The app's files give nothing of it but its name and route.
 */
@Route("search")
public class SearchActivity extends BaseActivity {
}
