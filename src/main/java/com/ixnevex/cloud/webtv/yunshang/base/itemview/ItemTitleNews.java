package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Link (title) news (type 8): the cover on the right.
 */
public class ItemTitleNews extends BaseItemView {

    public ItemTitleNews(Context context) {
        super(context, R.layout.item_news_right, "8", -1);
    }
}
