package com.ixnevex.cloud.webtv.yunshang.news.video;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "news_video". The app's files give nothing of it but its name and route.
 */
@Route("news_video")
public class VideoNewsActivity extends BaseActivity {
}
