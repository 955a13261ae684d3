package com.ixnevex.cloud.webtv.yunshang.news.newslist;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "newslist"; it holds nothing but its name and route.
 */
@Route("newslist")
public class NewsListActivity extends BaseActivity {
}
