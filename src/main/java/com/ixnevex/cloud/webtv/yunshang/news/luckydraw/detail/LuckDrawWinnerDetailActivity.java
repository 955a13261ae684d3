package com.ixnevex.cloud.webtv.yunshang.news.luckydraw.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "luck_draw_winner"; it holds nothing but its name and route.
 */
@Route("luck_draw_winner")
public class LuckDrawWinnerDetailActivity extends BaseActivity {
}
