package com.ixnevex.cloud.webtv.yunshang.news.union.town.addmeeting;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "add_meeting"; it holds nothing but its name and route.
 */
@Route("add_meeting")
public class AddMeetingActivity extends BaseActivity {
}
