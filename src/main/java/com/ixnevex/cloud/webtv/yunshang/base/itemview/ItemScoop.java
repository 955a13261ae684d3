package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A scoop (reader's report): the title only.
 */
public class ItemScoop extends BaseItemView {

    public ItemScoop() {
        super(null, R.layout.item_news_text, "scoop", -1);
    }
}
