package com.ixnevex.cloud.webtv.yunshang.user.newlogin;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "clause"; it holds nothing but its name and route.
 */
@Route("clause")
public class ClauseActivity extends BaseActivity {
}
