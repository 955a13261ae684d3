package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Video news (type 3) in style 2: a large cover under the title.
 */
public class ItemVideoLarge extends BaseItemView {

    public ItemVideoLarge(Context context) {
        super(context, R.layout.item_news_large, "3", 2);
    }
}
