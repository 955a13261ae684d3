package com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "newlive_list"; it holds nothing but its name and route.
 */
@Route("newlive_list")
public class NewLiveListActivity extends BaseActivity {
}
