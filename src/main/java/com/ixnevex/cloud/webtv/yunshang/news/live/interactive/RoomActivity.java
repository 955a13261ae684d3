package com.ixnevex.cloud.webtv.yunshang.news.live.interactive;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "room_act"; it holds nothing but its name and route.
 */
@Route("room_act")
public class RoomActivity extends BaseActivity {
}
