package com.ixnevex.cloud.webtv.yunshang.view.video.onlyprogressvideo;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "video_only_progress"; it holds nothing but its name and route.
 */
@Route("video_only_progress")
public class OnlyProgressVideoActivity extends BaseActivity {
}
