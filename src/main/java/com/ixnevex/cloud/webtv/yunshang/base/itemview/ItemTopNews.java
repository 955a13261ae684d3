/*
 * Picks the right-cover layout for news items keyed "top" that have a picture.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * A news item pinned to the top, with its picture.
 */
public class ItemTopNews extends BaseItemView {

    public ItemTopNews(Context context) {
        super(context, R.layout.item_news_right, "top", -1);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        // ItemTopNoPicture takes the same key with the flag false, so each top item matches one of
        // the two.
        return super.isForViewType(item, position) && item.isHasPicture();
    }
}
