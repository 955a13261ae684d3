package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A circle moment with pictures: a large cover under the text.
 */
public class ItemCirclePicture extends BaseItemView {

    public ItemCirclePicture(Context context) {
        super(context, R.layout.item_news_large, "circlePicture", -1);
    }
}
