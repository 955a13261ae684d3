package com.ixnevex.cloud.webtv.yunshang.view.video.normalvideo;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * The video of a news detail page. A plain view here: it keeps the video it is given and plays
 * nothing (no player SDK is served).
 */
public class QYVideoPlayer2 extends GSYVideoPlayer {
    private String url;

    public QYVideoPlayer2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title) {
        this.url = url;
        setContentDescription(title);
    }
}
