/*
 * Wires the player detail screen's views to fields on the activity, and routes clicks on the vote
 * button and the back view to the activity's onViewClicked. The constructor looks up each required
 * view in the source view and assigns it to the matching field. unbind reverses this by nulling
 * those fields and detaching both click listeners. The constructor must run before unbind, and
 * unbind may run only once, since a second call finds target already null and throws.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.ixnevex.cloud.webtv.yunshang.R;

public class PlayerDetailActivity_ViewBinding<T extends PlayerDetailActivity> implements Unbinder {
    protected T target;
    /**
     * These two views are kept only so unbind can remove their click listeners; the back view has
     * no field on the target.
     */
    private View playerVoteView;
    private View backView;

    /**
     * Each findRequiredViewAsType throws if the id is missing from source or the view has another
     * type, so binding fails at once instead of leaving a null field. The quoted text goes into
     * that error message.
     */
    @UiThread
    public PlayerDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.votenum = Utils.findRequiredViewAsType(source, R.id.votenum, "field 'votenum'", TextView.class);
        target.ranking = Utils.findRequiredViewAsType(source, R.id.ranking, "field 'ranking'", TextView.class);
        target.mApplyImage = Utils.findRequiredViewAsType(source, R.id.player_apply_image, "field 'mApplyImage'", RoundedImageView.class);
        target.mResultRootView = Utils.findRequiredViewAsType(source, R.id.player_results, "field 'mResultRootView'", LinearLayout.class);
        target.player_works = Utils.findRequiredViewAsType(source, R.id.player_works, "field 'player_works'", LinearLayout.class);
        // The vote view is looked up once and used twice: it is cast into the target's field and
        // given a click listener.
        View view = Utils.findRequiredView(source, R.id.player_vote, "field 'player_vote' and method 'onViewClicked'");
        target.player_vote = Utils.castView(view, R.id.player_vote, "field 'player_vote'", Button.class);
        playerVoteView = view;
        // DebouncingOnClickListener drops a click that arrives while a previous one is still being
        // handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mShare = Utils.findRequiredViewAsType(source, R.id.share, "field 'mShare'", ImageView.class);
        target.mVideoWorks = Utils.findRequiredViewAsType(source, R.id.vid_works, "field 'mVideoWorks'", RelativeLayout.class);
        target.mWorksVideoTitle = Utils.findRequiredViewAsType(source, R.id.works_vid_title, "field 'mWorksVideoTitle'", TextView.class);
        target.mWorksDes = Utils.findRequiredViewAsType(source, R.id.works_vid_description, "field 'mWorksDes'", TextView.class);
        target.mPlayerVideoGo = Utils.findRequiredViewAsType(source, R.id.player_video_go, "field 'mPlayerVideoGo'", ImageView.class);
        target.mPlayerVideo = Utils.findRequiredViewAsType(source, R.id.player_video, "field 'mPlayerVideo'", RoundedImageView.class);
        target.mPicWorks = Utils.findRequiredViewAsType(source, R.id.pic_works, "field 'mPicWorks'", RelativeLayout.class);
        target.imgRecyclerView = Utils.findRequiredViewAsType(source, R.id.imgRecyclerView, "field 'imgRecyclerView'", RecyclerView.class);
        target.mWorksPicTitle = Utils.findRequiredViewAsType(source, R.id.works_pic_title, "field 'mWorksPicTitle'", TextView.class);
        target.mWorksPicDes = Utils.findRequiredViewAsType(source, R.id.works_pic_description, "field 'mWorksPicDes'", TextView.class);
        // The local variable is reused here. Back is bound only for its click, and it shares
        // onViewClicked with the vote button; that method receives the clicked view.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws here instead of failing later on the already nulled listener
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.votenum = null;
        target.ranking = null;
        target.mApplyImage = null;
        target.mResultRootView = null;
        target.player_works = null;
        target.player_vote = null;
        target.mShare = null;
        target.mVideoWorks = null;
        target.mWorksVideoTitle = null;
        target.mWorksDes = null;
        target.mPlayerVideoGo = null;
        target.mPlayerVideo = null;
        target.mPicWorks = null;
        target.imgRecyclerView = null;
        target.mWorksPicTitle = null;
        target.mWorksPicDes = null;

        // Clearing the listeners drops their references to target, so the views no longer hold the
        // activity after unbind.
        playerVoteView.setOnClickListener(null);
        playerVoteView = null;
        backView.setOnClickListener(null);
        backView = null;

        // This is cleared last, so a repeat call reaches the check above.
        this.target = null;
    }
}
