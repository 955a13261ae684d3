package com.ixnevex.cloud.webtv.yunshang.news.live.commom;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "live_video"; it holds nothing but its name and route.
 */
@Route("live_video")
public class LiveVideoActivity extends BaseActivity {
}
