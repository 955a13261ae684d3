package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A good life item: the cover on the right.
 */
public class ItemGoodLife extends BaseItemView {

    public ItemGoodLife(Context context) {
        super(context, R.layout.item_news_right, "goodLife", -1);
    }
}
