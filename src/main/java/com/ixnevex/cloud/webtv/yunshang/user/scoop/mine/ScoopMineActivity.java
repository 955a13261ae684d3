package com.ixnevex.cloud.webtv.yunshang.user.scoop.mine;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_mine". The app's files give nothing of it but its name and route.
 */
@Route("scoop_mine")
public class ScoopMineActivity extends BaseActivity {
}
