package com.ixnevex.cloud.webtv.yunshang.view.video.emptyvideo;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "video_empty_control"; it holds nothing but its name and route.
 */
@Route("video_empty_control")
public class EmptyControlVideoActivity extends BaseActivity {
}
