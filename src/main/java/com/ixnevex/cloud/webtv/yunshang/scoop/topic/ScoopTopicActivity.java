package com.ixnevex.cloud.webtv.yunshang.scoop.topic;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scoop_topic"; it holds nothing but its name and route.
 */
@Route("scoop_topic")
public class ScoopTopicActivity extends BaseActivity {
}
