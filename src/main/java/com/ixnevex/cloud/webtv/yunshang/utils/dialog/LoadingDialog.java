/*
 * Builds its view in code: a spinner followed by a title in one row. The builder keeps the dialog,
 * so the caller shows it and later dismisses it through the same builder.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A small dialog with a spinner and a title, shown while a request runs.
 */
public class LoadingDialog {

    public static class Builder {
        private final Dialog dialog;
        private final TextView title;

        public Builder(Context context) {
            dialog = new Dialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            // 16 dp in pixels: at density 3.0 the padding is 48 px.
            int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
            layout.setPadding(padding, padding, padding, padding);
            layout.addView(new ProgressBar(context));
            title = new TextView(context);
            // Left padding only, to keep the title apart from the spinner.
            title.setPadding(padding, 0, 0, 0);
            layout.addView(title);
            dialog.setContentView(layout);
        }

        public Builder setTitle(String text) {
            title.setText(text);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public void show() {
            dialog.show();
        }

        /**
         * Callers keep the builder so they can close the dialog once the request is done.
         */
        public void dismiss() {
            dialog.dismiss();
        }
    }
}
