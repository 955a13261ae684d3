package com.ixnevex.cloud.webtv.yunshang.news.adv;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsActivity;

/**
 * The screen under route "adv": the "title" over the page at the "url", in the web view of the
 * service (link) tab, as the title news screen shows it.
 */
@Route("adv")
public class AdvertisementActivity extends TitleNewsActivity {
}
