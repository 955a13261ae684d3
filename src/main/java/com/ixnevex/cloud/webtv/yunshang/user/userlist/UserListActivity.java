package com.ixnevex.cloud.webtv.yunshang.user.userlist;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "user_list"; it holds nothing but its name and route.
 */
@Route("user_list")
public class UserListActivity extends BaseActivity {
}
