package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Video news (type 3) in style 0: the cover on the right.
 */
public class ItemVideoRight extends BaseItemView {

    public ItemVideoRight(Context context) {
        super(context, R.layout.item_news_right, "3", 0);
    }
}
