package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * The luck draw's pages, titled by the list given to setData (same order). Each load makes a new
 * adapter with new fragments, so none is kept from an earlier one.
 */
public class LuckDrawPageAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> mFragments;
    private List<String> mTitles;

    public LuckDrawPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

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
        return mTitles.get(position);
    }
}
