package com.ixnevex.cloud.webtv.yunshang.main;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "main"; it holds nothing but its name and route.
 */
@Route("main")
public class MainActivity extends BaseActivity {
}
