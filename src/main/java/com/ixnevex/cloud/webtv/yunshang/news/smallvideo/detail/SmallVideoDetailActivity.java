package com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "detail_smallvideo". The app's files give nothing of it but its name and route.
 */
@Route("detail_smallvideo")
public class SmallVideoDetailActivity extends BaseActivity {
}
