package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A catch news item: the cover on the right.
 */
public class ItemCatchNews extends BaseItemView {

    public ItemCatchNews(Context context) {
        super(context, R.layout.item_news_right, "catch", -1);
    }
}
