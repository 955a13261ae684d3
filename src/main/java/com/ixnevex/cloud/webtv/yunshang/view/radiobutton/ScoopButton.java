/*
 * A custom layout that inflates its own child views and lets a caller switch its look between
 * playing and idle. It does not play anything itself. startAnimation swaps the state icon to the
 * stop image and runs the start frame animation. endAnimation restores the play icon and runs the
 * end animation. setContent only changes the text label.
 */
package com.ixnevex.cloud.webtv.yunshang.view.radiobutton;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;

public class ScoopButton extends RelativeLayout {
    private View view;
    private ImageView mAnimaView;
    private TextView mPlayerDuration;
    private ImageView mPlayerBtn;
    AnimationDrawable animationDrawable;


    public ScoopButton(Context context) {
        this(context, null);
    }

    public ScoopButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoopButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this with attachToRoot true adds the inflated children directly under this
        // layout, so the lookups below search that attached tree.
        view = LayoutInflater.from(context).inflate(R.layout.view_scoop_btn, this, true);
        mAnimaView = view.findViewById(R.id.scoop_radio_anima);
        mPlayerBtn = view.findViewById(R.id.radio_player_state);
        mPlayerDuration = view.findViewById(R.id.radio_duration);
    }

    public void startAnimation() {
        mPlayerBtn.setImageResource(R.drawable.radio_player_stop);
        mAnimaView.setImageResource(R.drawable.scoop_voice_start);
        // The cast assumes scoop_voice_start is an animation-list drawable, otherwise
        // ClassCastException. A fresh drawable is read after each setImageResource because the old
        // reference no longer belongs to the view.
        animationDrawable = (AnimationDrawable) mAnimaView.getDrawable();
        animationDrawable.start();
    }

    public void endAnimation() {
        mPlayerBtn.setImageResource(R.drawable.radio_player_btn);
        mAnimaView.setImageResource(R.drawable.scoop_voice_end);
        // Same precondition as startAnimation: scoop_voice_end must be an animation-list so the
        // cast and start succeed.
        animationDrawable = (AnimationDrawable) mAnimaView.getDrawable();
        animationDrawable.start();
    }

    public void setContent(String content) {
        mPlayerDuration.setText(content);
    }
}
