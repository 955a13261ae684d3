package com.ixnevex.cloud.webtv.yunshang.news.coupon.detail;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "coupon_goods_details_activity"; it holds nothing but its name and route.
 */
@Route("coupon_goods_details_activity")
public class GoodsDetailsActivity extends BaseActivity {
}
