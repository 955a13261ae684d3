package com.ixnevex.cloud.webtv.yunshang.scoop.addscoop;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_video". The app's files give nothing of it but its name and route.
 */
@Route("scoop_video")
public class ScoopAddVideoActivity extends BaseActivity {
}
