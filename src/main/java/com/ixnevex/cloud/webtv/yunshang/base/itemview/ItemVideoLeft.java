package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Video news (type 3) in style 1: the cover on the left.
 */
public class ItemVideoLeft extends BaseItemView {

    public ItemVideoLeft(Context context) {
        super(context, R.layout.item_news_left, "3", 1);
    }
}
