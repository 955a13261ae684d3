package com.ixnevex.cloud.webtv.yunshang.view.expandableView.text;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;

/**
 * A text shown folded to a few lines; a click unfolds or folds it. In a list the state is kept by
 * the row's position, so a reused row shows the state of the item it now holds.
 */
public class ExpandableTextView extends AppCompatTextView implements View.OnClickListener {
    private static final int FOLDED_LINES = 4;
    private final SparseBooleanArray expanded = new SparseBooleanArray();
    private int position;

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setText(CharSequence text, int position) {
        this.position = position;
        setText(text);
        setMaxLines(expanded.get(position) ? Integer.MAX_VALUE : FOLDED_LINES);
    }

    @Override
    public void onClick(View v) {
        expanded.put(position, !expanded.get(position));
        setMaxLines(expanded.get(position) ? Integer.MAX_VALUE : FOLDED_LINES);
    }
}
