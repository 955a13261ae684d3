package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Picture news (type 2): a large cover under the title.
 */
public class ItemPicture extends BaseItemView {

    public ItemPicture(Context context) {
        super(context, R.layout.item_news_large, "2", -1);
    }
}
