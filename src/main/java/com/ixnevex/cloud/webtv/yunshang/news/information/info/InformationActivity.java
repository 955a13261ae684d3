package com.ixnevex.cloud.webtv.yunshang.news.information.info;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "info"; it holds nothing but its name and route.
 */
@Route("info")
public class InformationActivity extends BaseActivity {
}
