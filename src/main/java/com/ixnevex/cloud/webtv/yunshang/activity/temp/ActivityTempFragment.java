package com.ixnevex.cloud.webtv.yunshang.activity.temp;

import com.ixnevex.cloud.webtv.yunshang.home.TitleFragment;

/**
 * The campaigns tab of the home screen's tab type 18; it holds nothing but its name.
 */
public class ActivityTempFragment extends TitleFragment {

    public static ActivityTempFragment newInstance(String title, boolean showBack, int type) {
        return withTitle(new ActivityTempFragment(), title);
    }
}
