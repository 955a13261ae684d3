/*
 * Claims type-1 items in style 3 only when they have a picture; otherwise ItemNoPicture shows
 * them.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * Common news (type 1) in style 3: the pictures under the title.
 */
public class ItemCommonThreePics extends BaseItemView {

    public ItemCommonThreePics(Context context) {
        // Same large layout as ItemCommonLarge; only this row's style 3, against that one's 2,
        // tells the two apart.
        super(context, R.layout.item_news_large, "1", 3);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return super.isForViewType(item, position) && item.isHasPicture();
    }
}
