package com.ixnevex.cloud.webtv.yunshang.activity.offlinecampaign;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_offline"; it holds nothing but its name and route.
 */
@Route("activity_offline")
public class OffLineCampaignActivity extends BaseActivity {
}
