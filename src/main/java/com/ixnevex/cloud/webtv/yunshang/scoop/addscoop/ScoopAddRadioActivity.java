package com.ixnevex.cloud.webtv.yunshang.scoop.addscoop;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_radio"; it holds nothing but its name and route.
 */
@Route("scoop_radio")
public class ScoopAddRadioActivity extends BaseActivity {
}
