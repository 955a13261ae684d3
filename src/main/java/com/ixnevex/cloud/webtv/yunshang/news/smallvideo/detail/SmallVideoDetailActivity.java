package com.ixnevex.cloud.webtv.yunshang.news.smallvideo.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "detail_smallvideo"; it holds nothing but its name and route.
 */
@Route("detail_smallvideo")
public class SmallVideoDetailActivity extends BaseActivity {
}
