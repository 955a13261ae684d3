package com.ixnevex.cloud.webtv.yunshang.news.live.commom;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "live_radio"; it holds nothing but its name and route.
 */
@Route("live_radio")
public class LiveRadioActivity extends BaseActivity {
}
