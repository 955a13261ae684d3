// Stand-in for the flyco tablayout library (not served): a design TabLayout whose tabs are
// TextViews titled from a ViewPager's adapter, kept in step with that pager in both directions.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;

public class SlidingTabLayout extends TabLayout {
    /** Left and right padding of each title, in px; some callers set it by reflection before setViewPager. */
    private float mTabPadding;
    private int mTextSelectColor = Color.BLACK;
    private int mTextUnselectColor = Color.GRAY;
    private ViewPager mViewPager;
    private TabLayoutOnPageChangeListener mPageListener;
    private OnTabSelectListener mListener;
    private boolean mPopulating;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        // Only TabLayout reads attrs here, so flyco's tl_ attributes (colours, padding, text size)
        // are ignored, unlike the library, which takes them from XML.
        super(context, attrs);
        setTabMode(MODE_SCROLLABLE);
        mTabPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        addOnTabSelectedListener(new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                updateTextColors();
                if (mPopulating) {
                    return;
                }
                mViewPager.setCurrentItem(tab.getPosition());
                // Swiping the pager also selects the tab, so onTabSelect is called on swipes too,
                // unlike flyco, which calls it only when a tab is tapped.
                if (mListener != null) {
                    mListener.onTabSelect(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
                if (!mPopulating && mListener != null) {
                    mListener.onTabReselect(tab.getPosition());
                }
            }
        });
    }

    /** Makes one tab per page of the pager's adapter, titled by getPageTitle, on the pager's current page. */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(mPageListener);
        }
        mViewPager = viewPager;
        // A pager without an adapter fails here at getCount, whereas flyco throws
        // IllegalStateException up front for a null pager or adapter.
        PagerAdapter adapter = viewPager.getAdapter();
        mPopulating = true;
        removeAllTabs();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(i));
            title.setGravity(Gravity.CENTER);
            title.setSingleLine(true);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            title.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            Tab tab = newTab().setCustomView(title);
            View tabView = (View) title.getParent();
            ViewCompat.setPaddingRelative(tabView, 0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());
            addTab(tab, i == viewPager.getCurrentItem());
        }
        mPopulating = false;
        mPageListener = new TabLayoutOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(mPageListener);
        updateTextColors();
    }

    public TextView getTitleView(int tab) {
        return (TextView) getTabAt(tab).getCustomView();
    }

    public void setCurrentTab(int currentTab) {
        mViewPager.setCurrentItem(currentTab);
    }

    public void setTextSelectColor(int textSelectColor) {
        mTextSelectColor = textSelectColor;
        updateTextColors();
    }

    public void setTextUnselectColor(int textUnselectColor) {
        mTextUnselectColor = textUnselectColor;
        updateTextColors();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    private void updateTextColors() {
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = (TextView) getTabAt(i).getCustomView();
            title.setTextColor(i == getSelectedTabPosition() ? mTextSelectColor : mTextUnselectColor);
        }
    }
}
