package com.ixnevex.cloud.webtv.yunshang.news.mixlive;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "mix_live"; it holds nothing but its name and route.
 */
@Route("mix_live")
public class MixLiveListActivity extends BaseActivity {
}
