package com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist;

import com.ixnevex.cloud.webtv.yunshang.home.TitleFragment;

/**
 * The new live list tab of the home screen's tab type 23; it holds nothing but its name.
 */
public class NewLiveListFragment extends TitleFragment {

    public static NewLiveListFragment newInstance(String title, boolean isHome) {
        return withTitle(new NewLiveListFragment(), title);
    }
}
