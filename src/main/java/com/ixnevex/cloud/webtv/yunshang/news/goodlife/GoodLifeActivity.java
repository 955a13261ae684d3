package com.ixnevex.cloud.webtv.yunshang.news.goodlife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "goodlife". The app's files give nothing of it but its name and route.
 */
@Route("goodlife")
public class GoodLifeActivity extends BaseActivity {
}
