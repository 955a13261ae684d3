package com.ixnevex.cloud.webtv.yunshang.news.information.program;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "program"; it holds nothing but its name and route.
 */
@Route("program")
public class ProgramActivity extends BaseActivity {
}
