package com.ixnevex.cloud.webtv.yunshang.news.catchnews;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "news_catch"; it holds nothing but its name and route.
 */
@Route("news_catch")
public class CatchNewsActivity extends BaseActivity {
}
