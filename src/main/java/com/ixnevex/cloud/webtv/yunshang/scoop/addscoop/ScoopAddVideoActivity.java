package com.ixnevex.cloud.webtv.yunshang.scoop.addscoop;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_video"; it holds nothing but its name and route.
 */
@Route("scoop_video")
public class ScoopAddVideoActivity extends BaseActivity {
}
