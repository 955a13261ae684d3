package com.ixnevex.cloud.webtv.yunshang.view.radiobutton;

import android.media.MediaPlayer;

import com.ixnevex.cloud.webtv.yunshang.entity.ScoopListBean;

/**
 * The one player of scoop voice reports: the player, the voice button that shows it and the
 * report it plays. Other media stop it through release().
 */
public class MediaManager {
    private static MediaManager instance;
    private MediaPlayer player;
    private ScoopButton textView;
    private ScoopListBean contentBean;

    public static synchronized MediaManager getIntance() {
        if (instance == null) {
            instance = new MediaManager();
        }
        return instance;
    }

    public boolean isPlay() {
        return player != null && player.isPlaying();
    }

    /** Stops the voice and frees the player. */
    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public ScoopButton getTextView() {
        return textView;
    }

    public ScoopListBean getContentBean() {
        return contentBean;
    }
}
