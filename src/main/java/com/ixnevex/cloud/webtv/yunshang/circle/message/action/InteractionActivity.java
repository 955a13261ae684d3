package com.ixnevex.cloud.webtv.yunshang.circle.message.action;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "message_interaction"; it holds nothing but its name and route.
 */
@Route("message_interaction")
public class InteractionActivity extends BaseActivity {
}
