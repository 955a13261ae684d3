package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "teletext_video"; it holds nothing but its name and route.
 */
@Route("teletext_video")
public class TeleTextVideoActivity extends BaseActivity {
}
