package com.ixnevex.cloud.webtv.yunshang.news.smallvideo;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "smallvideo"; it holds nothing but its name and route.
 */
@Route("smallvideo")
public class SmallVideoActivity extends BaseActivity {
}
