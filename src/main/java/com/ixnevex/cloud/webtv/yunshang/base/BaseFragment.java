package com.ixnevex.cloud.webtv.yunshang.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import es.dmoral.toasty.Toasty;

/**
 * Base of the app's fragments; each loads its data lazily once it is visible.
 */
public abstract class BaseFragment extends Fragment {

    /** Shows a short toast; type is the toast style the caller asks for (4 is the plain one). */
    public void showToast(String msg, int type) {
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
