package com.ixnevex.cloud.webtv.yunshang.user.newlogin.wxlogin.binding;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "wblogin_binding"; it holds nothing but its name and route.
 */
@Route("wblogin_binding")
public class BindingActivity extends BaseActivity {
}
