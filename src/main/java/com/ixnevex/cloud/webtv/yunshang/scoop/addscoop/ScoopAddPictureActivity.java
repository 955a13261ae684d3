package com.ixnevex.cloud.webtv.yunshang.scoop.addscoop;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_pic"; it holds nothing but its name and route.
 */
@Route("scoop_pic")
public class ScoopAddPictureActivity extends BaseActivity {
}
