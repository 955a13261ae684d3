package com.ixnevex.cloud.webtv.yunshang.user.luckdraw;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "nine_luck_draw"; it holds nothing but its name and route.
 */
@Route("nine_luck_draw")
public class NinePhotoLuckDrawActivity extends BaseActivity {
}
