package com.ixnevex.cloud.webtv.yunshang.base;

import android.support.v4.app.Fragment;
import android.widget.Toast;

import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

/**
 * Base of the app's fragments: a short toast, and the error and empty pages of a loading layout.
 */
public abstract class BaseFragment extends Fragment {

    /** Shows a short toast; type is the toast style the caller asks for (4 is the plain one). */
    public void showToast(String msg, int type) {
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows the error page of the loading layout with the message, ready to reload. */
    protected void errorLoad(String msg, LoadingLayout loading) {
        loading.setReloadButtonText("点击重试~~");
        loading.setErrorText(msg);
        loading.setStatus(LoadingLayout.Error);
    }

    /** Shows the empty page of the loading layout. */
    protected void emptyLoad(LoadingLayout loading) {
        loading.setStatus(LoadingLayout.Empty);
    }
}
