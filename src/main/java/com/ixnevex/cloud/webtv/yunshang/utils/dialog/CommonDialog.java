/*
 * Builder creates the dialog with a fixed layout up front. Each setter fills one view of that
 * layout and returns the builder, so calls chain and end with show. A button becomes visible only
 * when it is set, and pressing it closes the dialog before the caller's listener runs.
 */
package com.ixnevex.cloud.webtv.yunshang.utils.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * A dialog with a title, a message and up to two buttons, each in the colour given.
 */
public class CommonDialog {

    public static class Builder {
        private final Context context;
        private final Dialog dialog;
        private final View view;

        /**
         * The layout is inflated in the constructor, so every setter can reach its views before
         * show.
         */
        public Builder(Context context) {
            this.context = context;
            dialog = new Dialog(context);
            view = View.inflate(context, R.layout.dialog_common, null);
            dialog.setContentView(view);
        }

        public Builder setCancelable(boolean cancelable) {
            dialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            dialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setTitle(String title, int colorRes) {
            return text(R.id.dialog_title, title, colorRes);
        }

        /**
         * This overload keeps the layout's own text colour.
         */
        public Builder setMessage(String message) {
            ((TextView) view.findViewById(R.id.dialog_message)).setText(message);
            return this;
        }

        public Builder setMessage(String message, int colorRes) {
            return text(R.id.dialog_message, message, colorRes);
        }

        public Builder setPositiveButton(String text, View.OnClickListener listener, int colorRes) {
            return button(R.id.dialog_positive, text, listener, colorRes);
        }

        public Builder setNegativeButton(String text, View.OnClickListener listener, int colorRes) {
            return button(R.id.dialog_negative, text, listener, colorRes);
        }

        public Dialog show() {
            dialog.show();
            return dialog;
        }

        /**
         * colorRes is a colour resource id, resolved through the context, not a colour value.
         */
        private Builder text(int id, String text, int colorRes) {
            TextView textView = view.findViewById(id);
            textView.setText(text);
            textView.setTextColor(ContextCompat.getColor(context, colorRes));
            return this;
        }

        private Builder button(int id, String text, final View.OnClickListener listener, int colorRes) {
            text(id, text, colorRes);
            View button = view.findViewById(id);
            // A button is made visible only once set; an unset one keeps the visibility the layout
            // gives it.
            button.setVisibility(View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog closes first, even if the listener then starts another screen;
                    // listener must not be null here.
                    dialog.dismiss();
                    listener.onClick(v);
                }
            });
            return this;
        }
    }
}
