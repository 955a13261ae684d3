package com.ixnevex.cloud.webtv.yunshang.news.live.normal;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "news_live"; it holds nothing but its name and route.
 */
@Route("news_live")
public class LiveNormalActivity extends BaseActivity {
}
