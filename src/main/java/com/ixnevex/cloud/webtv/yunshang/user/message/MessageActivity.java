package com.ixnevex.cloud.webtv.yunshang.user.message;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "message"; it holds nothing but its name and route.
 */
@Route("message")
public class MessageActivity extends BaseActivity {
}
