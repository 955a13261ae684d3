package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A circle topic: the cover on the right.
 */
public class ItemCircleTopic extends BaseItemView {

    public ItemCircleTopic(Context context) {
        super(context, R.layout.item_news_right, "circleTopic", -1);
    }
}
