package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A campaign: a large cover under the title.
 */
public class ItemActivity extends BaseItemView {

    public ItemActivity(Context context) {
        super(context, R.layout.item_news_large, "activity", -1);
    }
}
