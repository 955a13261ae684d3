/*
 * A voice-clip row that owns a MediaPlayer for one audio path and keeps its controls in step with
 * playback. setPlayerPath creates and synchronously prepares the player. The registered onPrepared
 * callback fills the duration label, and a failed load clears voicePath. Tapping the player area
 * toggles between start and pause, and the animation and state icon follow each toggle.
 * onCompletion returns the row to idle. Tapping the delete label hands off to an OnDeleteListener.
 * release stops any playback and frees the player, and it should be called when the row is
 * discarded.
 */
package com.ixnevex.cloud.webtv.yunshang.view.radiobutton;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.io.IOException;

public class ScoopRadioButton extends RelativeLayout implements MediaPlayer.OnPreparedListener, View.OnClickListener, MediaPlayer.OnCompletionListener {
    private View view;
    private ImageView mAnimaView;
    private TextView mPlayerDuration;
    AnimationDrawable animationDrawable;
    private ImageView mPlayerBtn;
    private RelativeLayout playerLayout;
    MediaPlayer mPlayer;
    private long dur;
    private String voicePath;
    private TextView mDelete;
    /**
     * Receives the delete tap and must be set through setDeleteListener before the delete label
     * can be clicked.
     */
    private OnDeleteListener deleteListener;

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public ScoopRadioButton(Context context) {
        this(context, null);
    }

    public ScoopRadioButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoopRadioButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        view = LayoutInflater.from(context).inflate(R.layout.layout_scoop_radio, this, true);
        mAnimaView = view.findViewById(R.id.scoop_radio_anima);
        mPlayerBtn = view.findViewById(R.id.radio_player_state);
        mPlayerDuration = view.findViewById(R.id.radio_duration);
        mDelete = view.findViewById(R.id.delete);
        playerLayout = view.findViewById(R.id.player_layout);
        mDelete.setOnClickListener(this);
        playerLayout.setOnClickListener(this);
    }

    public void setDuration(MediaPlayer player) {
        // MediaPlayer reports the duration in milliseconds. The value is cached here so
        // getDuration can return it without touching the player.
        dur = player.getDuration();
        mPlayerDuration.setText(formatTime(dur));
    }

    public long getDuration() {
        return dur;
    }

    /**
     * Durations above 59000 ms print as minutes'seconds", for example 125000 → minute 2, second
     * 125 − 120 = 5 → 2'5". Anything else prints as whole seconds, for example 42800 → 42".
     * Between 59001 and 59999 ms the minute is 0, giving 0'59".
     */
    public String formatTime(Long time) {
        if (time > 59000) {
            Long minute = (time / 1000) / 60;
            Long second;
            if (minute > 0) {
                second = (time / 1000) - (minute * 60);
            } else {
                second = (time / 1000);
            }
            return minute + "'" + second + "\"";
        } else {
            return time / 1000 + "\"";
        }
    }

    public void startAnimation() {
        mAnimaView.setImageResource(R.drawable.scoop_voice_start);
        animationDrawable = (AnimationDrawable) mAnimaView.getDrawable();
        animationDrawable.start();
    }

    public void endAnimation() {
        mAnimaView.setImageResource(R.drawable.scoop_voice_end);
        animationDrawable = (AnimationDrawable) mAnimaView.getDrawable();
        animationDrawable.start();
    }

    public void setPlayerPath(String voicePath) {
        // Each call builds a new player. The caller should release any previous one first, since
        // this reference is simply overwritten.
        this.mPlayer = new MediaPlayer();
        this.voicePath = voicePath;
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnPreparedListener(this);
        mPlayer.setOnCompletionListener(this);
        mPlayer.reset();
        try {
            mPlayer.setDataSource(this.voicePath);
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the path on a failed load is what makes the empty check in onClick ignore
            // later taps, so the unloaded player is never started.
            this.voicePath = null;
            return;
        }
        try {
            // prepare is synchronous, so the player is ready to start by the time this method
            // returns successfully.
            mPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
            this.voicePath = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback reaching the end gets the same idle visuals as a pause: end animation plus play
        // icon.
        endAnimation();
        mPlayerBtn.setImageResource(R.drawable.radio_player_btn);
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        setDuration(player);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // No null check here, so a listener must already be registered.
                deleteListener.deleteEvent();
                break;
            case R.id.player_layout:
                if (StringUtils.isEmpty(voicePath)) {
                    return;
                }
                // The tap toggles playback. Pausing keeps the position, so the next tap resumes
                // rather than restarts.
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                    endAnimation();
                    mPlayerBtn.setImageResource(R.drawable.radio_player_btn);
                } else {
                    mPlayer.start();
                    startAnimation();
                    mPlayerBtn.setImageResource(R.drawable.radio_player_stop);
                }
                break;
            default:
                break;
        }
    }

    public void release() {
        if (mPlayer != null) {
            // Only a playing player needs stop and the UI reset. Either way the player is released
            // and cannot be reused; a new setPlayerPath call is needed to play again.
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
                mPlayerBtn.setImageResource(R.drawable.radio_player_btn);
                endAnimation();
            }
            mPlayer.release();
        }
    }


    public interface OnDeleteListener {
        void deleteEvent();
    }
}
