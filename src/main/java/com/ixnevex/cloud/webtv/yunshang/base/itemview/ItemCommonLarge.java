package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * Common news (type 1) in style 2: a large cover under the title.
 */
public class ItemCommonLarge extends BaseItemView {

    public ItemCommonLarge(Context context) {
        super(context, R.layout.item_news_large, "1", 2);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return super.isForViewType(item, position) && item.isHasPicture();
    }
}
