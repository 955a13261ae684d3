package com.ixnevex.cloud.webtv.yunshang.user.newlogin.codelogin.perfect;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "perfect"; it holds nothing but its name and route.
 */
@Route("perfect")
public class PerfectActivity extends BaseActivity {
}
