package com.ixnevex.cloud.webtv.yunshang.news.video;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "news_video"; it holds nothing but its name and route.
 */
@Route("news_video")
public class VideoNewsActivity extends BaseActivity {
}
