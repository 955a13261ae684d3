package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A circle moment of text only.
 */
public class ItemCircleText extends BaseItemView {

    public ItemCircleText() {
        super(null, R.layout.item_news_text, "circleText", -1);
    }
}
