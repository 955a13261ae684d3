package com.ixnevex.cloud.webtv.yunshang.view.video.detailvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The video of a JL news detail page. A plain view here: it keeps the video it is given and plays
 * nothing (no player SDK is served).
 */
public class QYVideoPlayer extends GSYVideoPlayer {
    private String url;

    public QYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        setContentDescription(title);
    }
}
