package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * An advert in style 2: a large picture under the title.
 */
public class ItemAdvLarge extends BaseItemView {

    public ItemAdvLarge(Context context) {
        super(context, R.layout.item_news_large, "adv", 2);
    }
}
