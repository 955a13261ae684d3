package com.ixnevex.cloud.webtv.yunshang.scoop.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_detail"; it holds nothing but its name and route.
 */
@Route("scoop_detail")
public class ScoopDetailActivity extends BaseActivity {
}
