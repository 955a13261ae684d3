package com.ixnevex.cloud.webtv.yunshang.base.itemview;

import android.content.Context;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A circle moment with a video: a large cover under the text.
 */
public class ItemCircleVideo extends BaseItemView {

    public ItemCircleVideo(Context context) {
        super(context, R.layout.item_news_large, "circleVideo", -1);
    }
}
