// Stand-in for the GSYVideoPlayer library (not served): a plain FrameLayout with no playback.
// No player here ever goes full window, so there is never one to take back from it.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSYVideoPlayer extends FrameLayout {

    public GSYVideoPlayer(Context context) {
        this(context, null);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Returns whether a full-window player was taken back to its place; there never is one. */
    public static boolean backFromWindowFull(Context context) {
        return false;
    }
}
