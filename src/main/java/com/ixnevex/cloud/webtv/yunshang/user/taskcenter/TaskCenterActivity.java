package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "task_center"; it holds nothing but its name and route.
 */
@Route("task_center")
public class TaskCenterActivity extends BaseActivity {
}
