package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A small video: a large cover under the title.
 */
public class ItemSmallVideo extends BaseItemView {

    public ItemSmallVideo(Context context) {
        super(context, R.layout.item_news_large, "smallVideo", -1);
    }
}
