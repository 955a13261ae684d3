/*
 * Binds each player card in the activity's player list and handles its vote button. convert sizes
 * the cover, sets the name and vote count, and enables or disables the button from the activity
 * and vote status fixed at construction. A tap checks login through LoginUtils. If the activity is
 * in progress and voting is on, the tapped player's id goes to the presenter's vote. The canVote
 * flag ignores further taps while a check or vote is pending, and recoveryCanVote reopens it.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.list;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.tools.ScreenUtils;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.ActivityConstant;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.List;
import java.util.Random;

public class PlayerCommonAdapter extends CommonAdapter<PlayerVOBean> {

    /**
     * Id of the player most recently sent to vote, read back through getMPlayerId; it is 0 until
     * the first vote.
     */
    private Integer mPlayerId = 0;
    private int actId;
    private Activity activity;
    private int actStatus;
    private int voteStatus;
    /**
     * One flag is shared by all cards, so a pending tap blocks every vote button in the list.
     */
    private boolean canVote = true;
    private PlayerListPresenter mPresenter;
    private int imgW;

    public PlayerCommonAdapter(Activity context, int layoutId, List<PlayerVOBean> datas, int actId,
                               PlayerListPresenter presenter, int voteStatus, int actStatus) {
        super(context, layoutId, datas);
        this.actId = actId;
        this.activity = context;
        this.voteStatus = voteStatus;
        this.actStatus = actStatus;
        this.mPresenter = presenter;
        // Pixel width of one of two columns, left after 20dp is taken from the screen width; cover
        // heights are scaled to it.
        imgW = (ScreenUtils.getScreenWidth(activity) - ScreenUtils.dip2px(activity, 20)) / 2;
    }

    /**
     * Needed after a vote request or a status error, because those click paths leave canVote
     * false.
     */
    public void recoveryCanVote() {
        canVote = true;
    }

    @Override
    protected void convert(ViewHolder holder, PlayerVOBean item, int position) {

        ImageView avatar = holder.getView(R.id.player_avatar);
        TextView playerName = holder.getView(R.id.player_name);
        TextView votes = holder.getView(R.id.player_votes);
        Button vote = holder.getView(R.id.player_vote);

        // The click handler reads the player back from this tag.
        vote.setTag(item);

        // The cover height comes from the cover's own ratio or, when that is unknown, from a
        // per-player value (see getRandomHeight).
        int height = getRandomHeight(item);
        ViewGroup.LayoutParams layoutParams = avatar.getLayoutParams();
        layoutParams.height = height;

        Glide.with(mContext)
                .load(item.getPlayer().getApplyUrl())
                .apply(new RequestOptions().error(R.drawable.cover_large_default))
                .into(avatar);
        playerName.setText(item.getPlayer().getPlayerName());
        votes.setText(String.valueOf(item.getVoteNumber()));

        // The button is disabled once either the activity or the voting has ended; the click
        // handler still checks both statuses.
        if (actStatus == ActivityConstant.STATUS_END || voteStatus == ActivityConstant.VOTE_END) {
            vote.setText("投票结束");
            vote.setEnabled(false);
        } else {
            vote.setText("为Ta投票");
            vote.setEnabled(true);
        }
        vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The flag is cleared before the login check, so taps made while the check runs
                // are ignored.
                if (canVote) {
                    canVote = false;
                    LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
                        @Override
                        public void login(boolean isLogin) {
                            // This is read before isLogin is checked, but it is used only when
                            // isLogin is true.
                            String userName = (String) AppContext.getApp().getConValue("userName");
                            if (isLogin) {
                                if (actStatus == ActivityConstant.STATUS_PROCESSING) {
                                    if (voteStatus == ActivityConstant.VOTE_ON) {
                                        // The player comes from the tapped button's tag, which was
                                        // set in convert.
                                        PlayerVOBean item = (PlayerVOBean) v.getTag();
                                        mPlayerId = item.getPlayer().getId();
                                        mPresenter.vote(actId, userName, mPlayerId);
                                    } else if (voteStatus == ActivityConstant.VOTE_OFF) {
                                        mPresenter.onError(2, "投票未开始");
                                    } else if (voteStatus == ActivityConstant.VOTE_END) {
                                        mPresenter.onError(2, "投票已结束");
                                    }
                                } else if (actStatus == ActivityConstant.STATUS_END) {
                                    mPresenter.onError(2, "投票已结束");
                                } else {
                                    // No request is made, so the next tap may vote again.
                                    canVote = true;
                                }
                            } else {
                                // Shows a not-logged-in notice, opens login, and reopens voting so
                                // that a later tap can retry.
                                Toasty.normal(activity, "尚未登录或登录已失效").show();
                                RouterManager.routerLogin(activity, 0);
                                canVote = true;
                            }
                        }

                        @Override
                        public void error(String msg) {
                            // A failed login check also reopens voting.
                            canVote = true;
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the cover's height in pixels for this card.
     */
    private int getRandomHeight(PlayerVOBean item) {
        int height;
        // 封面宽或高为0时使用随机高度，否则按封面比例缩放到列宽
        if (item.getApplyCoverWidth() == 0 || item.getApplyCoverHeight() == 0) {
            // h在350到549，按选手id取值，重新绑定时高度不变
            height = new Random(item.getPlayer().getId()).nextInt(200) + 350;
        } else {
            // Scales the cover to the column width. On a 1080 px screen where 20dp is 60 px, imgW
            // is 510. A 1020×1500 cover then gives a scale of 2.0 and a height of 750.
            float scale = item.getApplyCoverWidth() / (float) imgW;
            height = (int) (item.getApplyCoverHeight() / scale);
        }
        return height;
    }

    /**
     * Returns the id last passed to vote, or 0 if there has been none yet.
     */
    public Integer getMPlayerId() {
        return mPlayerId;
    }
}
