package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.entity.GlobalNewsBean;

/**
 * Common news (type 1) without a picture, in any style: the title only.
 */
public class ItemNoPicture extends BaseItemView {

    public ItemNoPicture() {
        super(null, R.layout.item_news_text, "1", -1);
    }

    @Override
    public boolean isForViewType(GlobalNewsBean item, int position) {
        return super.isForViewType(item, position) && !item.isHasPicture();
    }
}
