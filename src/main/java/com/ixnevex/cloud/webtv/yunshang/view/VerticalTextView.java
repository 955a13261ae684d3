package com.ixnevex.cloud.webtv.yunshang.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view one character wide, so its text runs down in a column, one character a line.
 */
public class VerticalTextView extends AppCompatTextView {

    public VerticalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxEms(1);
    }
}
