package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.ScanCode;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "scan_code"; it holds nothing but its name and route.
 */
@Route("scan_code")
public class ScanCodeActivity extends BaseActivity {
}
