/*
 * Serves the pager a given list of fragments and titles its tabs from a fixed array of two
 * entries.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The invite screen's pages: how inviting works, and the friends invited.
 */
public class ShareVPAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"邀请攻略", "我的好友"};
    private final List<Fragment> fragments;

    public ShareVPAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by position, so a list of more than two fragments would overrun
        // TITLES.
        return TITLES[position];
    }
}
