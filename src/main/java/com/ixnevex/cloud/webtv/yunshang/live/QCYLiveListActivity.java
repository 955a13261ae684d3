package com.ixnevex.cloud.webtv.yunshang.live;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "newlive"; it holds nothing but its name and route.
 */
@Route("newlive")
public class QCYLiveListActivity extends BaseActivity {
}
