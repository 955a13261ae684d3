/*
 * Compound view that inflates view_edit_bar into itself and routes its send and collect clicks to
 * one listener. Send passes the box's trimmed text and leaves it in place until clearContent is
 * called. The collect button's look changes only through setCollected.
 */
package com.ixnevex.cloud.webtv.yunshang.view.editbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * The bottom bar of a detail page: a comment box with its send button, and the collect button.
 */
public class EditBar extends LinearLayout {
    private EditText content;
    private ImageView collect;
    private EditBarListener listener;

    public EditBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated views become children of this bar, and the
        // findViewById calls below depend on that.
        LayoutInflater.from(context).inflate(R.layout.view_edit_bar, this, true);
        content = findViewById(R.id.edit_content);
        collect = findViewById(R.id.edit_collect);
        findViewById(R.id.edit_send).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks that arrive before a listener is set are ignored, and each click uses
                // whichever listener is current at that moment.
                if (listener != null) {
                    // The trimmed text can be empty and is not checked here, so the listener
                    // receives "" for a blank box.
                    listener.send(content.getText().toString().trim());
                }
            }
        });
        collect.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.collect();
                }
            }
        });
    }

    public void setEditBarListener(EditBarListener listener) {
        this.listener = listener;
    }

    /** Shows the collect button as collected (selected) or not. */
    public void setCollected(boolean collected) {
        // Only the selected state changes here; clicking collect never toggles it, so the
        // listener's result has to be applied through this method.
        collect.setSelected(collected);
    }

    public void clearContent() {
        content.setText("");
    }

    public interface EditBarListener {
        void send(String content);

        void collect();
    }
}
