/*
 * Binds vote entries, each a title with a support side and an oppose side, into a RecyclerView and
 * submits the user's vote. Both rendering and clicks branch on the static
 * TeleVotePresenter.STATUS, which has four phases: not logged in, not started, running and ended.
 * Within those phases, each entry's userSupport and userOppose flags choose the icons and decide
 * whether results are shown. A tap while the vote is running checks login, then vote() encrypts
 * the form with a key built from a timestamp, posts it, and on success updates the counts and
 * percentages locally and redraws that row. Each entry's canVote flag is cleared while a request
 * is pending and restored when it completes, fails or login is refused, so repeated taps are
 * ignored meanwhile.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext.detail.fragment.vote;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseBean;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.TeleVoteBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class TeleVoteAdapter extends CommonAdapter<TeleVoteBean.EntityListBean> {

    // 用户想法
    private final int SUPPORT = 1;
    private final int OPPOSE = 2;
    /**
     * NO means the user has recorded no vote on the entry; getVoteStatus returns these codes and
     * setButtonImg consumes them.
     */
    private final int NO = 0;

    private Activity activity;
    /**
     * actId and linkId are sent as sActId and linkId in every vote request this adapter makes.
     */
    private String actId;
    private String linkId;

    public TeleVoteAdapter(Activity context, List<TeleVoteBean.EntityListBean> datas, String actId, String linkId) {
        super(context, R.layout.televote_view, datas);
        this.activity = context;
        this.linkId = linkId;
        this.actId = actId;
    }


    @Override
    protected void convert(ViewHolder holder, TeleVoteBean.EntityListBean listBean, int position) {
        holder.setText(R.id.title, listBean.getName());
        //点赞文字
        holder.setText(R.id.approve_text, listBean.getSupportName());
        //反对文字
        holder.setText(R.id.oppose_text, listBean.getOpposeName());
        //点赞按钮
        holder.setText(R.id.approve_button, listBean.getSupportName());
        //反对按钮
        holder.setText(R.id.oppose_button, listBean.getOpposeName());

        // 两个字设置相同宽度
        changeWidth(holder.getView(R.id.approve_text), holder.getView(R.id.oppose_text));

        // Before login or before start, the result views are hidden and the icons are neutral.
        // When the vote has ended, results and the user's choice are always shown. While it is
        // running, results appear only once the user has voted on that entry.
        if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_NOLOGIN) { /* 未登录状态 */

            //设置可见状态
            setVisibleStatus(holder, false);
            //图标
            setButtonImg(holder, NO);
        } else if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_BEFORE) {//未开始

            setVisibleStatus(holder, false);
            //图标
            setButtonImg(holder, NO);

        } else if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_AFTER) {//已结束

            setVisibleStatus(holder, true);
            //图标
            setButtonImg(holder, getVoteStatus(listBean));
            //结束状态，强制显示投票结果
            calculation(holder, listBean);
        } else if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_BEGIN) {//已开始
            //不可见
            int voteStatus = getVoteStatus(listBean);
            if (voteStatus == NO) {
                setVisibleStatus(holder, false);
            } else {
                //计算投票结果
                setVisibleStatus(holder, true);
                calculation(holder, listBean);
            }
            //图标
            setButtonImg(holder, voteStatus);
        }
        // The position is written onto both buttons on every bind, because rows are recycled; the
        // shared clickListener reads it back to find the entry.
        holder.setTag(R.id.approve_button, position);
        holder.setTag(R.id.oppose_button, position);
        holder.setOnClickListener(R.id.approve_button, clickListener);
        holder.setOnClickListener(R.id.oppose_button, clickListener);
    }

    /**
     * A single listener serves both buttons of every row; it tells support from oppose by the
     * clicked view's id.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {

            if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_NOLOGIN) {/* 未登录状态 */

                RouterManager.routerLogin(activity, 0);

            } else if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_AFTER) { //已结束

                Toasty.normal(activity, "活动已结束", Toast.LENGTH_SHORT).show();

            } else if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_BEFORE) {//未开始

                Toasty.normal(activity, "活动未开始", Toast.LENGTH_SHORT).show();

            } else if (TeleVotePresenter.STATUS == TeleVotePresenter.STATUS_BEGIN) {//进行中

                // The tag holds the position set in convert, and the entry is read from the
                // current data list.
                final int position = (int) view.getTag();
                final TeleVoteBean.EntityListBean bean = getDatas().get(position);
                if (getVoteStatus(bean) == NO) {
                    // canVote acts as a pending lock: it is cleared before the asynchronous login
                    // check, so further taps on this entry do nothing until a callback sets it
                    // back.
                    if (bean.isCanVote()) {
                        bean.setCanVote(false);
                        LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
                            @Override
                            public void login(boolean isLogin) {
                                if (isLogin) {
                                    // 接口中 isSupport：1 支持，0 反对
                                    if (view.getId() == R.id.approve_button) {
                                        vote(1, position);
                                    } else if (view.getId() == R.id.oppose_button) {
                                        vote(0, position);
                                    }
                                } else {
                                    // A failed login switches the shared status to not logged in
                                    // and redraws every row in that state before sending the user
                                    // to the login screen.
                                    TeleVotePresenter.STATUS = TeleVotePresenter.STATUS_NOLOGIN;
                                    notifyDataSetChanged();
                                    Toasty.normal(activity, "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                    RouterManager.routerLogin(activity, 0);
                                    bean.setCanVote(true);
                                }
                            }

                            @Override
                            public void error(String msg) {
                                getDatas().get(position).setCanVote(true);
                            }
                        });
                    }
                } else {
                    Toasty.normal(activity, "您已投票", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };


    /**
     * 计算投票结果
     */
    private void calculation(ViewHolder holder, TeleVoteBean.EntityListBean listBean) {

        // "0.##" drops trailing zeros and keeps at most two decimals, so a share of 0.6667 shows
        // as 66.67% and 0.5 shows as 50%.
        DecimalFormat decimalFormat = new DecimalFormat("0.##");
        holder.setText(R.id.approve_progress, decimalFormat.format(listBean.getSupportPer() * 100) + "%");
        holder.setText(R.id.oppose_progress, decimalFormat.format(listBean.getOpposePer() * 100) + "%");
        changeWidth(holder.getView(R.id.approve_progress), holder.getView(R.id.oppose_progress));


        ProgressBar approve = holder.getView(R.id.approve_probar);
        ProgressBar oppose = holder.getView(R.id.oppose_probar);
        // Progress is rounded to a whole percent, so 0.6667 becomes 67.
        approve.setProgress((int) Math.round(listBean.getSupportPer() * 100));
        oppose.setProgress((int) Math.round(listBean.getOpposePer() * 100));
    }

    /**
     * 两个字设置为相同的宽度
     */
    private void changeWidth(TextView one, TextView two) {
        Paint oneP = one.getPaint();
        Paint twoP = two.getPaint();
        // Each text is measured with its own paint, and both views get the wider width so the pair
        // lines up; for example, measured widths of 40.7 and 52.3 set both views to 52.
        float onePercentatgeWidth = oneP.measureText(one.getText().toString());
        float twoPercentatgeWidth = twoP.measureText(two.getText().toString());
        int width = (int) Math.max(onePercentatgeWidth, twoPercentatgeWidth);
        one.getLayoutParams().width = width;
        two.getLayoutParams().width = width;

    }

    private int getVoteStatus(TeleVoteBean.EntityListBean listBean) {
        // If both flags are 0, the result is NO; if userSupport is 1, it is SUPPORT; any other
        // combination, such as userOppose being 1, is treated as OPPOSE.
        if (listBean.getUserSupport() == 0 && listBean.getUserOppose() == 0) {
            return NO;
        } else if (listBean.getUserSupport() == 1) {
            return SUPPORT;
        } else {
            return OPPOSE;
        }
    }

    /**
     * 设置图标
     */
    private void setButtonImg(ViewHolder holder, int which) {
        TextView approve_button = holder.getView(R.id.approve_button);
        TextView oppose_button = holder.getView(R.id.oppose_button);
        // NO shows both default icons, while a vote highlights the chosen side and shows the other
        // side's muted icon; any other value leaves the icons unchanged.
        switch (which) {
            case NO:
                approve_button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.def_approve_img), null, null);
                oppose_button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.def_oppose_img), null, null);
                break;
            case SUPPORT:
                approve_button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.approve_img), null, null);
                oppose_button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.no_oppose_img), null, null);
                break;
            case OPPOSE:
                approve_button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.no_approve_img), null, null);
                oppose_button.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(activity, R.drawable.oppose_img), null, null);
                break;
        }
    }

    /**
     * 设置可见状态
     */
    private void setVisibleStatus(ViewHolder holder, boolean isVisble) {
        // Both progress bars and both percentage labels are switched together, so results are
        // never half shown.
        holder.setVisible(R.id.oppose_probar, isVisble);
        holder.setVisible(R.id.approve_probar, isVisble);
        holder.setVisible(R.id.approve_progress, isVisble);
        holder.setVisible(R.id.oppose_progress, isVisble);
    }

    /**
     * 投票
     */
    private void vote(final int isSupport, final int position) {

        // When offline, only a toast is shown and the entry is unlocked at once.
        if (NetUtil.isNetworkAvalible(activity)) {

            // The same millisecond timestamp goes into the URL query and into the encryption key,
            // and the response callback is given that key to decode the reply.
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            Date now = new Date();
            String time = format.format(now);
            String key = "XX" + time + "XXXXX";
            String url = "http://api.vote.example/sAct/vote/addEncrypt?timestamp=" + time;

            // The plain form uses query-string syntax with linkType fixed at 0 and the stored
            // userName as voter; the whole string is encrypted with DESedeUtil and posted as the
            // byte body.
            String text = "sActId=" + actId + "&linkId=" + linkId + "&linkType=0&sActEntId=" +
                    getDatas().get(position).getId() + "&isSupport=" + isSupport + "&voter=" +
                    AppContext.getApp().getConValue("userName");

            OkHttpUtils.postByte()
                    .url(url)
                    .content(DESedeUtil.encryptMode(key, text))
                    .mediaType(MediaType.parse("application/json;charset=utf-8"))
                    .build()
                    .execute(new DeCodeGenericsCallback<BaseBean>(new JsonGenericsSerializator(), key) {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // A cancelled call returns without a toast and without restoring
                            // canVote.
                            if (call.isCanceled()) {
                                return;
                            }
                            Toasty.normal(activity, "网络异常，加载失败！").show();
                            getDatas().get(position).setCanVote(true);
                        }

                        @Override
                        public void onResponse(BaseBean response, int id) {
                            // Codes 200 and 202 are both treated as a successful vote.
                            if (response.getCode() == 200 || response.getCode() == 202) {
                                TeleVoteBean.EntityListBean listBean = getDatas().get(position);
                                if (isSupport == 1) {
                                    listBean.setUserSupport(1);
                                    listBean.setSupport(listBean.getSupport() + 1);
                                } else {
                                    listBean.setUserOppose(1);
                                    listBean.setOppose(listBean.getOppose() + 1);
                                }
                                // Shares are recomputed from the updated counts; for example, 2
                                // supports and 1 oppose plus a support vote gives 3 and 1, so the
                                // shares become 0.75 and 0.25.
                                listBean.setSupportPer((double) listBean.getSupport() / (double) (listBean.getSupport() + listBean.getOppose()));
                                listBean.setOpposePer((double) listBean.getOppose() / (double) (listBean.getSupport() + listBean.getOppose()));
                                notifyItemChanged(position);
                            } else {
                                Toasty.normal(activity, response.getCode() + response.getMessage()).show();
                            }
                            // The entry is unlocked after any server reply, whether it reports
                            // success or an error code.
                            getDatas().get(position).setCanVote(true);
                        }
                    });
        } else {
            Toasty.normal(activity, "请检查网络...").show();
            getDatas().get(position).setCanVote(true);
        }
    }
}
