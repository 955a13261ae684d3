package com.ixnevex.cloud.webtv.yunshang.base;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; each loads its data lazily once it is visible.
 */
public abstract class BaseFragment extends Fragment {
}
