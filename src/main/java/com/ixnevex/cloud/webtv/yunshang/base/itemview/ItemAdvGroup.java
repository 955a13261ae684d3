package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A group of adverts: a large picture under the title.
 */
public class ItemAdvGroup extends BaseItemView {

    public ItemAdvGroup(Context context) {
        super(context, R.layout.item_news_large, "advGroup", -1);
    }
}
