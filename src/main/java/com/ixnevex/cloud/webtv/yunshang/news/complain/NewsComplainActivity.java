package com.ixnevex.cloud.webtv.yunshang.news.complain;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "news_complain"; it holds nothing but its name and route.
 */
@Route("news_complain")
public class NewsComplainActivity extends BaseActivity {
}
