package com.ixnevex.cloud.webtv.yunshang.activity.votecampaign;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_vote"; it holds nothing but its name and route.
 */
@Route("activity_vote")
public class VoteCampaignActivity extends BaseActivity {
}
