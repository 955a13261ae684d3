/*
 * Shows one campaign player and lets a logged-in user vote for them. onCreate reads the player and
 * campaign ids from the intent, shows the passed picture at once and asks the presenter for the
 * details. onSuccess then fills in the votes, the rank and the works section. A vote goes through
 * the presenter and answers at onVoteSuccess or onVoteError, and the count held in votes lets a
 * successful vote update the number without reloading.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.detail;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

/**
 * A campaign player's page: their picture, votes, rank and works, and a vote for them. Result 555
 * tells the player list it may open a page again.
 */
@Route("player_detail")
public class PlayerDetailActivity extends BaseActivity implements PlayerDetailContract.PlayerDetailView {
    TextView votenum;
    TextView ranking;
    RoundedImageView mApplyImage;
    LinearLayout mResultRootView;
    LinearLayout player_works;
    Button player_vote;
    ImageView mShare;
    RelativeLayout mVideoWorks;
    TextView mWorksVideoTitle;
    TextView mWorksDes;
    ImageView mPlayerVideoGo;
    RoundedImageView mPlayerVideo;
    RelativeLayout mPicWorks;
    RecyclerView imgRecyclerView;
    TextView mWorksPicTitle;
    TextView mWorksPicDes;

    private PlayerDetailPresenter mPresenter;
    private int playerId;
    private int actId;
    /**
     * The count last shown. onSuccess sets it from the server and onVoteSuccess adds one to it.
     */
    private int votes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player_detail);
        ButterKnife.bind(this);
        // Set before anything else can fail, so the caller receives 555 however the page is
        // closed.
        setResult(555);
        // Both ids fall back to 0 when the intent lacks them.
        playerId = getIntent().getIntExtra("playerId", 0);
        actId = getIntent().getIntExtra("actId", 0);
        // The list's picture appears at once so the page is not blank while the details load.
        // onSuccess later replaces it with the player's own picture.
        Glide.with(this).load(getIntent().getStringExtra("applyImage")).into(mApplyImage);
        mPresenter = new PlayerDetailPresenter(this);
        // The id is sent as text, and the answer arrives in onSuccess or onError.
        mPresenter.getPlayerDetail(String.valueOf(playerId));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.player_vote:
                // Voting needs a login. A logged-in user votes under the stored user name.
                // Otherwise a toast says the user is not logged in or the login has expired, and
                // RouterManager.routerLogin is called.
                LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            mPresenter.vote(actId, (String) AppContext.getApp().getConValue("userName"), playerId);
                        } else {
                            Toasty.normal(PlayerDetailActivity.this, "尚未登录或登录已失效！").show();
                            RouterManager.routerLogin(PlayerDetailActivity.this, 0);
                        }
                    }

                    @Override
                    public void error(String msg) {
                    }
                });
                break;
        }
    }

    @Override
    public void onSuccess(PlayerVOBean bean) {
        final PlayerVOBean.Player player = bean.getPlayer();
        ((TextView) findViewById(R.id.title)).setText(player.getPlayerName());
        Glide.with(this).load(player.getApplyUrl()).into(mApplyImage);
        votes = bean.getVoteNumber();
        votenum.setText(String.valueOf(votes));
        ranking.setText(String.valueOf(bean.getRanking()));
        mResultRootView.setVisibility(View.VISIBLE);
        // worksType picks the works layout. 1 shows a video cover whose button opens the
        // player_work_video route, 2 shows the pictures, and any other value hides the works
        // section.
        if (player.getWorksType() == 1) {
            mVideoWorks.setVisibility(View.VISIBLE);
            mWorksVideoTitle.setText(player.getWorksTitle());
            mWorksDes.setText(player.getWorksDescription());
            Glide.with(this).load(player.getVideoCover()).into(mPlayerVideo);
            // player is final so this listener can read its video address when tapped.
            mPlayerVideoGo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.build("player_work_video").with("videoUrl", player.getVideoUrl()).go(PlayerDetailActivity.this);
                }
            });
        } else if (player.getWorksType() == 2) {
            mPicWorks.setVisibility(View.VISIBLE);
            mWorksPicTitle.setText(player.getWorksTitle());
            mWorksPicDes.setText(player.getWorksDescription());
            // Three pictures per row, so seven pictures fill rows of 3, 3 and 1.
            imgRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            imgRecyclerView.setAdapter(new CommonAdapter<String>(this, R.layout.item_player_work_pic, player.getWorksPics()) {
                @Override
                protected void convert(ViewHolder holder, String url, int position) {
                    Glide.with(mContext).load(url).into((ImageView) holder.getView(R.id.image));
                }
            });
        } else {
            player_works.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String message) {
        Toasty.normal(this, message).show();
    }

    @Override
    public void onVoteSuccess() {
        // Counted locally rather than fetched again: a shown 41 becomes 42 as soon as the server
        // accepts the vote, while the rank stays as it was.
        votes++;
        votenum.setText(String.valueOf(votes));
        Toasty.normal(this, "投票成功").show();
    }

    @Override
    public void onVoteError(String message) {
        Toasty.normal(this, message).show();
    }
}
