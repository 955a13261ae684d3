/*
 * Builder wraps a dialog without a title around a layout the caller chooses. setContentView must
 * run before setText, either click setter or getView, because they look up views in that layout.
 * show then sizes the window to a share of the screen width and clears its background, so the
 * layout's own shape shows.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

/**
 * A dialog showing a caller's layout: texts are set and clicks wired by view id; a click set with
 * setOnClickListener or setDismissButton also closes the dialog.
 */
public class OtherDialog {

    public static class Builder {
        private final Context context;
        private final Dialog dialog;
        /**
         * Null until setContentView is called.
         */
        private View view;
        /**
         * Default 0.8: on a screen 1080 px wide the dialog is 864 px wide.
         */
        private float width = 0.8f;

        public Builder(Context context) {
            this.context = context;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        public Builder setContentView(int layoutId) {
            view = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setContentView(view);
            return this;
        }

        /** The dialog's width as a share of the screen's width. */
        public Builder setWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            ((TextView) view.findViewById(viewId)).setText(text);
            return this;
        }

        public Builder setDismissButton(int viewId) {
            // A null listener makes the view just close the dialog.
            return setOnClickListener(viewId, null);
        }

        public Builder setOnClickListener(int viewId, final View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
            return this;
        }

        /**
         * This click replaces any set earlier on the view and leaves the dialog open.
         */
        public Builder setOnClickListenerWithoutDismiss(int viewId, View.OnClickListener listener) {
            view.findViewById(viewId).setOnClickListener(listener);
            return this;
        }

        public View getView() {
            return view;
        }

        public Builder show() {
            dialog.show();
            // Width and background are set only inside show, so a setWidth made after show has no
            // effect until show runs again.
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * width);
            window.setAttributes(params);
            return this;
        }

        public void dismiss() {
            dialog.dismiss();
        }
    }
}
