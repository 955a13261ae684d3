package com.ixnevex.cloud.webtv.yunshang.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. It watches the window's layout and tells its input listeners when
 * the soft keyboard shows or hides.
 */
public class BaseActivity extends AppCompatActivity {
    private final List<InputListener> inputListeners = new ArrayList<>();
    private boolean keyboardShowing;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View decorView = getWindow().getDecorView();
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            int screenHeight = decorView.getRootView().getHeight();
            // The keyboard counts as shown while it covers more than a quarter of the screen.
            boolean showing = screenHeight - visible.bottom > screenHeight / 4;
            if (showing == keyboardShowing) {
                return;
            }
            keyboardShowing = showing;
            for (InputListener listener : new ArrayList<>(inputListeners)) {
                if (showing) {
                    listener.showkeyboard();
                } else {
                    listener.hideKeyboard();
                }
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDestroy() {
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDestroy();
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
