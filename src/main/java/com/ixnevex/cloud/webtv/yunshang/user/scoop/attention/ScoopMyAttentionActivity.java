package com.ixnevex.cloud.webtv.yunshang.user.scoop.attention;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_attention"; it holds nothing but its name and route.
 */
@Route("scoop_attention")
public class ScoopMyAttentionActivity extends BaseActivity {
}
