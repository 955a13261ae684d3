package com.ixnevex.cloud.webtv.yunshang.scoop;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop"; it holds nothing but its name and route.
 */
@Route("scoop")
public class ScoopHomeActivity extends BaseActivity {
}
