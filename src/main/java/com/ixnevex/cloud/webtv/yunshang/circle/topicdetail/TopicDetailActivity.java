package com.ixnevex.cloud.webtv.yunshang.circle.topicdetail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "circle_topic"; it holds nothing but its name and route.
 */
@Route("circle_topic")
public class TopicDetailActivity extends BaseActivity {
}
