package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A teletext live: the cover on the right.
 */
public class ItemTeleText extends BaseItemView {

    public ItemTeleText(Context context) {
        super(context, R.layout.item_news_right, "teleText", -1);
    }
}
