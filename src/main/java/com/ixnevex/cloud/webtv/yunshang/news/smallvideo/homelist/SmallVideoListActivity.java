package com.ixnevex.cloud.webtv.yunshang.news.smallvideo.homelist;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "smallvideo_list"; it holds nothing but its name and route.
 */
@Route("smallvideo_list")
public class SmallVideoListActivity extends BaseActivity {
}
