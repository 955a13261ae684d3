/*
 * Claims type-1 items in style 1 only when they have a picture; a pictureless one falls to
 * ItemNoPicture.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * Common news (type 1) in style 1: the cover on the left.
 */
public class ItemCommonLeft extends BaseItemView {

    public ItemCommonLeft(Context context) {
        // Style 1 keeps this row from claiming what ItemCommonRight (0) or ItemCommonThreePics (3)
        // takes.
        super(context, R.layout.item_news_left, "1", 1);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return super.isForViewType(item, position) && item.isHasPicture();
    }
}
