/*
 * Shows the coupon home fragment, titled with the coupon name, inside activity_coupon_home.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The coupon home as a screen of its own.
 */
@Route("coupon_home_activity")
public class CouponHomeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_home);
        // On recreation the fragment manager restores the fragment, so it is added only on a fresh
        // start to avoid a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, GoodsHomeFragment.newInstance("优惠券"))
                    .commit();
        }
    }
}
