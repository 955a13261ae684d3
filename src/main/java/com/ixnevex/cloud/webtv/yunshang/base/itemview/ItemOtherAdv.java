package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.app.Activity;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * An advert of the outside ad service: a large picture under the title.
 */
public class ItemOtherAdv extends BaseItemView {

    public ItemOtherAdv(Activity context) {
        super(context, R.layout.item_news_large, "otherAdv", -1);
    }
}
