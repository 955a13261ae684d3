package com.ixnevex.cloud.webtv.yunshang.news.mixlive;

import com.ixnevex.cloud.webtv.yunshang.home.TitleFragment;

/**
 * The mixed live list tab of the home screen's tab types 14 to 16; it holds nothing but its name.
 */
public class MixLiveListFragment extends TitleFragment {

    public static MixLiveListFragment newInstance(String title, String type) {
        return withTitle(new MixLiveListFragment(), title);
    }
}
