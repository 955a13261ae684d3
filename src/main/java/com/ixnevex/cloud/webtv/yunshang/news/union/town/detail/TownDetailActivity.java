package com.ixnevex.cloud.webtv.yunshang.news.union.town.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "detail_town"; it holds nothing but its name and route.
 */
@Route("detail_town")
public class TownDetailActivity extends BaseActivity {
}
