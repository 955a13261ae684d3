package com.ixnevex.cloud.webtv.yunshang.user.wallet.exchangegold;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "ExchangeGold", opened from the wallet; it holds nothing but its name and
 * route.
 */
@Route("ExchangeGold")
public class ExchangeGold extends BaseActivity {
}
