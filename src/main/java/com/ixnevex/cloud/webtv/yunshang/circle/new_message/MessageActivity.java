package com.ixnevex.cloud.webtv.yunshang.circle.new_message;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "new_message"; it holds nothing but its name and route.
 */
@Route("new_message")
public class MessageActivity extends BaseActivity {
}
