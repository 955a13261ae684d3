package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A government, town or special page: the cover on the right.
 */
public class ItemUnion extends BaseItemView {

    public ItemUnion(Context context) {
        super(context, R.layout.item_news_right, "union", -1);
    }
}
