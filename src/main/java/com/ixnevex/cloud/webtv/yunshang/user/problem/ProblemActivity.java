package com.ixnevex.cloud.webtv.yunshang.user.problem;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "common_problem"; it holds nothing but its name and route.
 */
@Route("common_problem")
public class ProblemActivity extends BaseActivity {
}
