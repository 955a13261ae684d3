package com.ixnevex.cloud.webtv.yunshang.news.live.interactive.list;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "room_list"; it holds nothing but its name and route.
 */
@Route("room_list")
public class RoomListActivity extends BaseActivity {
}
