package com.ixnevex.cloud.webtv.yunshang.home;

import android.support.v4.app.Fragment;

/**
 * The empty page of a tab whose type this app does not show.
 */
public class TestFragment extends Fragment {
}
