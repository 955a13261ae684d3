package com.ixnevex.cloud.webtv.yunshang.user.scoop.mine;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_mine"; it holds nothing but its name and route.
 */
@Route("scoop_mine")
public class ScoopMineActivity extends BaseActivity {
}
