package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "player_work_video"; it holds nothing but its name and route.
 */
@Route("player_work_video")
public class PlayerWorkVideoActivity extends BaseActivity {
}
