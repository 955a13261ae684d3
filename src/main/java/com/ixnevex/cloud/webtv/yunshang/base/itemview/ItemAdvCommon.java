package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * An advert in style 0: the picture on the right.
 */
public class ItemAdvCommon extends BaseItemView {

    public ItemAdvCommon(Context context) {
        super(context, R.layout.item_news_right, "adv", 0);
    }
}
