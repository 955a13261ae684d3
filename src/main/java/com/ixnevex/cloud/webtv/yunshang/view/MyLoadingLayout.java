package com.ixnevex.cloud.webtv.yunshang.view;

import android.content.Context;
import android.util.AttributeSet;

import com.weavey.loading.lib.LoadingLayout;

/**
 * The loading mask over a whole detail page (content, loading, empty and error pages).
 */
public class MyLoadingLayout extends LoadingLayout {

    public MyLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
