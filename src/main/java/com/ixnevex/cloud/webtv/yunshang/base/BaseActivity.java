package com.ixnevex.cloud.webtv.yunshang.base;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. A screen registers it as the layout-change listener of its root
 * layout; when that layout shrinks or grows by more than a third of the screen, the soft keyboard
 * has shown or hidden, and the input listeners are told.
 */
public class BaseActivity extends AppCompatActivity implements View.OnLayoutChangeListener {
    private final List<InputListener> inputListeners = new ArrayList<>();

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

    /** Hands the answer to a request made through MPermissionUtils on to its listener. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MPermissionUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int keyboardHeight = getResources().getDisplayMetrics().heightPixels / 3;
        if (oldBottom == 0 || bottom == 0) {
            return;
        }
        for (InputListener listener : new ArrayList<>(inputListeners)) {
            if (oldBottom - bottom > keyboardHeight) {
                listener.showkeyboard();
            } else if (bottom - oldBottom > keyboardHeight) {
                listener.hideKeyboard();
            }
        }
    }

    private Dialog loading;

    /** Shows a short toast; type is the toast style the caller asks for (the plain one here). */
    public void showToast(String msg, int type) {
        Toasty.normal(this, msg, Toast.LENGTH_SHORT).show();
    }

    /** Shows a spinner over the screen until dismissLoading. */
    public void showSimpleLoading() {
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
        }
        loading.show();
    }

    public void dismissLoading() {
        if (loading != null) {
            loading.dismiss();
        }
    }

    public void addInputListener(InputListener listener) {
        if (!inputListeners.contains(listener)) {
            inputListeners.add(listener);
        }
    }

    public void removeInputListener(InputListener listener) {
        inputListeners.remove(listener);
    }

    public interface InputListener {
        void showkeyboard();

        void hideKeyboard();
    }

    /** Hides the soft keyboard from the view that has the focus. */
    public void hideInput() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((android.view.inputmethod.InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
