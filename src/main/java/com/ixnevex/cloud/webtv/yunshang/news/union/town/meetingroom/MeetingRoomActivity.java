package com.ixnevex.cloud.webtv.yunshang.news.union.town.meetingroom;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "meeting_room"; it holds nothing but its name and route.
 */
@Route("meeting_room")
public class MeetingRoomActivity extends BaseActivity {
}
