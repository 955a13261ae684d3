/*
 * Claims type-1 items in style 0 only when they have a picture; without one, ItemNoPicture shows
 * them.
 */
package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * Common news (type 1) in style 0: the cover on the right.
 */
public class ItemCommonRight extends BaseItemView {

    public ItemCommonRight(Context context) {
        // Same right-cover layout as ItemAdvCommon; the type "1" keeps adverts of style 0 out.
        super(context, R.layout.item_news_right, "1", 0);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return super.isForViewType(item, position) && item.isHasPicture();
    }
}
