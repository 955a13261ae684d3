package com.ixnevex.cloud.webtv.yunshang.user.taskcenter;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "task_center". The app's files give nothing of it but its name and route.
 */
@Route("task_center")
public class TaskCenterActivity extends BaseActivity {
}
