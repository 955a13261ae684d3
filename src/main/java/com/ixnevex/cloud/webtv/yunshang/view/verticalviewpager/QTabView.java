/*
 * Tab holding one centred TextView whose text, colours and width come from a TabTitle. setTitle
 * must run before setChecked, because setChecked reads the title's colours. The Builder fills and
 * returns a single TabTitle instance, so later setter calls also change titles that were already
 * built.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A tab showing its title, in the title's selected or normal colour.
 */
public class QTabView extends TabView {
    private final TextView mTitleView;
    private TabTitle mTitle;

    public QTabView(Context context) {
        super(context);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public QTabView setTitle(TabTitle title) {
        mTitle = title;
        mTitleView.setText(title.content);
        // A maxEms of 0, the default, leaves the width unlimited; a positive value caps it in ems
        // and wraps longer titles.
        if (title.maxEms > 0) {
            mTitleView.setMaxEms(title.maxEms);
        }
        // A new title always starts unchecked, so the selected tab needs setChecked(true)
        // afterwards.
        setChecked(false);
        return this;
    }

    @Override
    public void setChecked(boolean checked) {
        // mTitle is null until setTitle runs.
        mTitleView.setTextColor(checked ? mTitle.selectedColor : mTitle.normalColor);
    }

    /** A tab's title: its text, its colours when selected and not, and its width in ems. */
    public static class TabTitle {
        private String content;
        private int selectedColor;
        private int normalColor;
        /**
         * Colours left unset stay 0, which draws as fully transparent ARGB.
         */
        private int maxEms;

        public static class Builder {
            private final TabTitle title = new TabTitle();

            /**
             * The context is accepted but not used.
             */
            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                title.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                title.selectedColor = selectedColor;
                title.normalColor = normalColor;
                return this;
            }

            public Builder setMaxEms(int maxEms) {
                title.maxEms = maxEms;
                return this;
            }

            public TabTitle build() {
                return title;
            }
        }
    }

    /** A tab's icon; no caller gives one. */
    public static class TabIcon {
    }
}
