package com.ixnevex.cloud.webtv.yunshang.news.union.special.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "detail_special"; it holds nothing but its name and route.
 */
@Route("detail_special")
public class SpecialDetailActivity extends BaseActivity {
}
