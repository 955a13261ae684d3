/*
 * Serves a fixed list of fragment pages to a ViewPager, with the page titles supplied separately
 * through setData.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town2;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments, titled by the list given to setData (same order).
 */
public class Town2ListPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> mFragments;
    private List<String> mTitles;

    public Town2ListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    /**
     * Must be called before the pager asks for titles, with at least one title per fragment; the
     * list is kept by reference.
     */
    public void setData(List<String> titles) {
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Position i returns the i-th title, so the titles follow the fragment order.
        return mTitles.get(position);
    }
}
