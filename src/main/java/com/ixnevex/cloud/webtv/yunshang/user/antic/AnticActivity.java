package com.ixnevex.cloud.webtv.yunshang.user.antic;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "Antic"; it holds nothing but its name and route.
 */
@Route("Antic")
public class AnticActivity extends BaseActivity {
}
