package com.ixnevex.cloud.webtv.yunshang.news.union.town2;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "union_town2"; it holds nothing but its name and route.
 */
@Route("union_town2")
public class Town2ListActivity extends BaseActivity {
}
