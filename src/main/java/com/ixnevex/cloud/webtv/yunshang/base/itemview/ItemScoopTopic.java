package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A scoop topic: the title only.
 */
public class ItemScoopTopic extends BaseItemView {

    public ItemScoopTopic() {
        super(null, R.layout.item_news_text, "scoopTopic", -1);
    }
}
