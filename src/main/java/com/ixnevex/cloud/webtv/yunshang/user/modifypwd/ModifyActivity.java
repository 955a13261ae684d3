package com.ixnevex.cloud.webtv.yunshang.user.modifypwd;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "modify"; it holds nothing but its name and route.
 */
@Route("modify")
public class ModifyActivity extends BaseActivity {
}
