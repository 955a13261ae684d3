package com.ixnevex.cloud.webtv.yunshang.scoop;

import com.ixnevex.cloud.webtv.yunshang.home.TitleFragment;

/**
 * The scoop tab of the home screen's tab type 13; it holds nothing but its name.
 */
public class ScoopHomeFragment extends TitleFragment {

    public static ScoopHomeFragment newInstance(String title) {
        return withTitle(new ScoopHomeFragment(), title);
    }
}
