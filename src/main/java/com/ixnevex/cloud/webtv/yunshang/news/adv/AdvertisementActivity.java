package com.ixnevex.cloud.webtv.yunshang.news.adv;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "adv". The app's files give nothing of it but its name and route.
 */
@Route("adv")
public class AdvertisementActivity extends BaseActivity {
}
