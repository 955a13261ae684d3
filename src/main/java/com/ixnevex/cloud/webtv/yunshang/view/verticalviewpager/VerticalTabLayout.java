/*
 * Vertically scrolling strip that builds one QTabView per adapter position, tracks the selected
 * index and notifies listeners. setTabAdapter rebuilds all tabs and resets the selection to the
 * first tab without notifying anyone. Later changes go through setTabSelected, which unchecks the
 * old tab, checks the new one and then calls the listeners in the order they were added.
 */
package com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A column of tabs made by a TabAdapter. Tapping a tab selects it and tells the listeners; the
 * first tab starts selected.
 */
public class VerticalTabLayout extends ScrollView {
    /**
     * A ScrollView takes only one direct child, so the tabs go into this inner strip.
     */
    private final LinearLayout mTabStrip;
    private final List<OnTabSelectedListener> mListeners = new ArrayList<>();
    /**
     * Index into mTabStrip's children; it is 0 after every setTabAdapter, even when there are no
     * tabs.
     */
    private int mSelected;

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTabStrip = new LinearLayout(context);
        mTabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(mTabStrip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTabAdapter(TabAdapter adapter) {
        mTabStrip.removeAllViews();
        mSelected = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            QTabView tab = new QTabView(getContext()).setTitle(adapter.getTitle(i));
            // A value of 0 means no background.
            if (adapter.getBackground(i) != 0) {
                tab.setBackgroundResource(adapter.getBackground(i));
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTabSelected(position);
                }
            });
            mTabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            // Only the first tab starts checked; with a count of 0, nothing is checked.
            tab.setChecked(i == 0);
        }
    }

    /**
     * Returns null for an index outside the strip, so callers must pass a valid position.
     */
    public TabView getTabAt(int position) {
        return (TabView) mTabStrip.getChildAt(position);
    }

    /** Selects the tab; selecting the selected one again only tells the listeners it was reselected. */
    public void setTabSelected(int position) {
        TabView tab = getTabAt(position);
        // Tapping the selected tab changes no state and only sends onTabReselected.
        if (position == mSelected) {
            for (OnTabSelectedListener listener : mListeners) {
                listener.onTabReselected(tab, position);
            }
            return;
        }
        // Example: with tab 0 selected, tapping tab 2 unchecks 0, checks 2, sets mSelected to 2
        // and sends (tab 2, 2) to each listener.
        getTabAt(mSelected).setChecked(false);
        tab.setChecked(true);
        mSelected = position;
        for (OnTabSelectedListener listener : mListeners) {
            listener.onTabSelected(tab, position);
        }
    }

    /**
     * Duplicates are not filtered, so a listener added twice is called twice.
     */
    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        mListeners.add(listener);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }
}
