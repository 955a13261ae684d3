package com.ixnevex.cloud.webtv.yunshang.scoop.addscoop;

import com.ixnevex.cloud.webtv.yunshang.home.TitleFragment;

/**
 * The scoop posting tab of the home screen's tab type 22; it holds nothing but its name.
 */
public class ScoopAddPictureFragment extends TitleFragment {

    public static ScoopAddPictureFragment newInstance(String title) {
        return withTitle(new ScoopAddPictureFragment(), title);
    }
}
