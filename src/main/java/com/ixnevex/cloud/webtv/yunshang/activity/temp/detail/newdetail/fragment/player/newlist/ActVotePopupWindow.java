/*
 * Shows a popup that slides up from the bottom, where the user splits a fixed budget of votes
 * among players and then sends the split through the presenter. Each player is held at or above a
 * minimum. bindEvent copies the given players into PlayerBean rows. Each change from the row
 * buttons, the number-pick dialog or reset moves a row's number and the shared leftNum by opposite
 * amounts, so the rows plus leftNum keep adding up to totalNum. Sending is allowed only when
 * leftNum is zero, and the presenter answers through onVoteSuccess or onVoteError, both of which
 * close the popup.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.PlayerVOBean;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.OtherDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * Popup that is also the presenter's view: ActNewVotePresenter is built with this instance, and
 * vote results come back through onVoteError and onVoteSuccess.
 */
public class ActVotePopupWindow extends BasePopupWindow implements ActNewVoteContract.ActNewVoteView {

    private Activity activity;
    /**
     * Adapter over mDataList; handlers call notifyDataSetChanged on it so every row rebinds and
     * its add and minus buttons are enabled or disabled from the new counts.
     */
    private CommonAdapter commonAdapter;
    /**
     * One row per player, rebuilt from the constructor's dataList at start and again on reset.
     */
    private List<PlayerBean> mDataList = new ArrayList<>();
    /**
     * Number-pick dialog for the row last tapped; its own button handlers reach it back through
     * this field.
     */
    private OtherDialog.Builder mDialog;
    /**
     * Change stepped or typed in the open dialog, relative to the row's number; set to 0 each time
     * the dialog opens.
     */
    private int indexNum = 0;
    /**
     * Root view from onCreatePopupView. It has no initializer, so a value set while
     * super(activity) runs is kept; field initializers run after the superclass constructor, and
     * one here would clear it before bindEvent.
     */
    private View popupView;
    /**
     * Votes not yet given to any player. Example: totalNum 10, three players and minNum 2 start
     * each row at 2, leaving 4 here.
     */
    private int leftNum = 0;
    private ActNewVotePresenter mPresenter = new ActNewVotePresenter(this);
    private String actId;

    /**
     * bindEvent runs after super(activity) and reads popupView; if popupView is still null at that
     * point, nothing is bound.
     */
    ActVotePopupWindow(Activity activity, String actId, List<PlayerVOBean> dataList, int minNum, int totalNum) {
        super(activity);
        this.activity = activity;
        this.actId = actId;
        bindEvent(dataList, minNum, totalNum);
    }

    /**
     * Returns the area whose clicks close the popup.
     */
    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.popup_act_vote, null);
        return popupView;
    }

    /**
     * Returns the view that the show and exit animations run on.
     */
    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @SuppressLint("SetTextI18n")
    private void bindEvent(List<PlayerVOBean> dataList, int minNum, int totalNum) {
        if (popupView != null) {
            mDataList.clear();
            for (int i = 0; i < dataList.size(); i++) {
                mDataList.add(new PlayerBean(dataList.get(i).getPlayer().getApplyUrl(), minNum, dataList.get(i).getPlayer().getPlayerName(), dataList.get(i).getVoteNumber().intValue(), dataList.get(i).getPlayer().getId().intValue()));
            }
            RecyclerView recycleView = popupView.findViewById(R.id.recycle_view);
            Button commitBtn = popupView.findViewById(R.id.commit_btn);
            Button resetBtn = popupView.findViewById(R.id.reset_btn);
            TextView voteNum = popupView.findViewById(R.id.vote_num);
            // Shows the whole budget, not leftNum, and is set only here, so it does not change as
            // votes are moved.
            voteNum.setText("当前可投票数：" + totalNum);
            // Five players with minNum 1 and totalNum 5 leave 0, so add starts disabled on every
            // row.
            leftNum = totalNum - dataList.size() * minNum;
            recycleView.setLayoutManager(new LinearLayoutManager(activity));
            recycleView.setAdapter(commonAdapter = new CommonAdapter<PlayerBean>(activity, R.layout.item_act_player_vote, mDataList) {

                @Override
                protected void convert(ViewHolder holder, PlayerBean bean, int i) {
                    ImageView cover = holder.getView(R.id.cover);
                    Glide.with(activity).load(bean.getCover()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
                    holder.setText(R.id.name, bean.getName());
                    holder.setText(R.id.vote_num, "当前票数" + bean.getCurNum() + "票");
                    TextView addBtn = holder.getView(R.id.add_btn);
                    TextView minusBtn = holder.getView(R.id.minus_btn);
                    TextView numTxt = holder.getView(R.id.num);
                    numTxt.setText(String.valueOf(bean.getNumber()));
                    // Minus is off at the minimum, so the row buttons cannot take a row below
                    // minNum.
                    if (bean.getNumber() <= minNum) {
                        minusBtn.setEnabled(false);
                    } else {
                        minusBtn.setEnabled(true);
                    }
                    // Add depends only on the shared leftNum, so when one row takes the last vote,
                    // every row's add turns off on the next rebind.
                    if (leftNum <= 0) {
                        addBtn.setEnabled(false);
                    } else {
                        addBtn.setEnabled(true);
                    }

                    addBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check repeats the enabled rule because leftNum may have changed
                            // since this row was last bound.
                            if (leftNum > 0) {
                                bean.setNumber(bean.getNumber() + 1);
                                leftNum--;
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    minusBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (bean.getNumber() > minNum) {
                                bean.setNumber(bean.getNumber() - 1);
                                leftNum++;
                                commonAdapter.notifyDataSetChanged();
                            }
                        }
                    });

                    numTxt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each opening starts from the row's current number with no pending
                            // change.
                            indexNum = 0;
                            mDialog = new OtherDialog.Builder(activity).setContentView(R.layout.dialog_num_pick).setCanceledOnTouchOutside(true)
                                    .setText(R.id.num, String.valueOf(bean.getNumber()))
                                    .setOnClickListenerWithoutDismiss(R.id.add_btn, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Add in the dialog has no upper bound; the commit
                                            // handler caps the result at what leftNum allows.
                                            indexNum++;
                                            int num = bean.getNumber() + indexNum;
                                            mDialog.setText(R.id.num, String.valueOf(num));
                                        }
                                    }).setOnClickListenerWithoutDismiss(R.id.minus_btn, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            EditText numTxt = mDialog.getView().findViewById(R.id.num);
                                            // Minus only steps down while the shown value is
                                            // positive. It does not check minNum or leftNum;
                                            // commit does the checking. The value is read as digits,
                                            // so a number too long for an int is positive too.
                                            if (numTxt.getText().toString().matches("\\d*[1-9]\\d*")) {
                                                indexNum--;
                                                int num = bean.getNumber() + indexNum;
                                                mDialog.setText(R.id.num, String.valueOf(num));
                                            }
                                        }
                                    })
                                    .setOnClickListenerWithoutDismiss(R.id.commit, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The number field can also be typed into, so the
                                            // final text decides the change, not indexNum as
                                            // stepped.
                                            EditText numEdit = mDialog.getView().findViewById(R.id.num);
                                            try {
                                                // The change becomes the typed value minus the row's
                                                // number; text that is empty or not an int leaves it
                                                // at 0.
                                                indexNum = Integer.parseInt(numEdit.getText().toString()) - bean.getNumber();
                                            } catch (Exception e) {
                                                indexNum = 0;
                                            }
                                            // Asking for more than is left gives the row all
                                            // remaining votes instead. Example: number 2, leftNum
                                            // 3 and typed 7 make indexNum 5, so the row becomes 5
                                            // and leftNum 0.
                                            if (indexNum > leftNum) {
                                                Toasty.normal(activity, "剩余票数不足！", Toast.LENGTH_LONG).show();
                                                // numTxt here is the row's TextView captured in
                                                // convert, not the dialog's field; the rebind that
                                                // follows also sets it from the bean.
                                                numTxt.setText(String.valueOf(bean.getNumber() + leftNum));
                                                bean.setNumber(bean.getNumber() + leftNum);
                                                leftNum = 0;
                                                commonAdapter.notifyDataSetChanged();
                                            } else {
                                                // Empty text changes nothing, and the dialog still
                                                // closes below.
                                                if (StringUtils.isNotEmpty(numEdit.getText().toString())) {
                                                    // A typed value below minNum is not applied; the
                                                    // player's count is set to minNum instead. The
                                                    // count plus the change above is the typed value,
                                                    // or the count itself when the text did not parse.
                                                    if (bean.getNumber() + indexNum >= minNum) {
                                                        numTxt.setText(String.valueOf(bean.getNumber() + indexNum));
                                                        leftNum = leftNum - indexNum;
                                                        bean.setNumber(bean.getNumber() + indexNum);
                                                    } else {
                                                        Toasty.normal(activity, "至少投" + minNum + "票", Toast.LENGTH_LONG).show();
                                                        // The row is only ever at or above minNum, so this
                                                        // step is zero or negative and gives votes back to
                                                        // leftNum. Example: number 4, minNum 2 and typed 1
                                                        // make indexNum 2 - 4 = -2, so leftNum rises by 2
                                                        // and the row becomes 2.
                                                        indexNum = minNum - bean.getNumber();
                                                        leftNum = leftNum - indexNum;
                                                        bean.setNumber(minNum);
                                                    }
                                                    commonAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            // Hides the keyboard opened for the number field
                                            // before the dialog closes, whether or not a change
                                            // was applied.
                                            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                            if (inputMethodManager != null) {
                                                inputMethodManager.hideSoftInputFromWindow(numEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                            }
                                            mDialog.dismiss();
                                        }
                                    });
                            mDialog.show();
                        }
                    });
                }
            });
            // Votes go out only once the whole budget is used. The rows become playerId and number
            // pairs, which are sent with the activity id and the stored userName.
            commitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (leftNum == 0) {
                        String userName = (String) AppContext.getApp().getConValue("userName");
                        List<upLoadPlayerBean> list = new ArrayList<>();
                        for (int i = 0; i < mDataList.size(); i++) {
                            list.add(new upLoadPlayerBean(mDataList.get(i).getId(), mDataList.get(i).getNumber()));
                        }
                        // The list is turned into a JSON string and parsed back into a fastjson
                        // JSONArray for the presenter; fastjson reads public getters, so each pair
                        // appears with playerId and number fields.
                        JSONArray jsonArray = JSONArray.parseArray(JSON.toJSONString(list));
                        mPresenter.doVote(actId, userName, jsonArray);
                    } else {
                        Toasty.normal(activity, "请将所有票全部投完！").show();
                    }
                }
            });
            resetBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Builds new beans from the constructor's dataList rather than editing the old
                    // ones, so counts set in the popup are dropped, every row returns to minNum,
                    // and leftNum is worked out again.
                    mDataList.clear();
                    for (int i = 0; i < dataList.size(); i++) {
                        mDataList.add(new PlayerBean(dataList.get(i).getPlayer().getApplyUrl(), minNum, dataList.get(i).getPlayer().getPlayerName(), dataList.get(i).getVoteNumber().intValue(), dataList.get(i).getPlayer().getId().intValue()));
                    }
                    leftNum = totalNum - dataList.size() * minNum;
                    commonAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides in from one parent height below (fraction 1) to its place (0); the exit animation
        // runs the reverse.
        return getTranslateVerticalAnimation(1, 0);
    }

    @Override
    protected Animation initExitAnimation() {
        return getTranslateVerticalAnimation(0, 1);
    }

    /**
     * Moves only vertically over 500 ms; fromY and toY are fractions of the parent's height.
     */
    private static Animation getTranslateVerticalAnimation(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, fromY,
                Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(500);
        return animation;
    }

    @Override
    public void onVoteError(String msg) {
        Toasty.normal(activity, msg).show();
        dismiss();
    }

    @Override
    public void onVoteSuccess(String data) {
        if (data.equals("no_coin")) {
            new OtherDialog.Builder(activity).setWidth(0.8f).setContentView(R.layout.dialog_vote_success).setCanceledOnTouchOutside(false)
                    .setDismissButton(R.id.cancel)
                    .show();
        } else {
            new OtherDialog.Builder(activity).setContentView(R.layout.dialog_vote_coin_success).setWidth(1.0f).setCanceledOnTouchOutside(false)
                    .setText(R.id.coin_txt, "恭喜你，获得" + data + "金币")
                    .setDismissButton(R.id.cancel)
                    .setOnClickListener(R.id.exchange, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            RouterManager.router("ExchangeGold", activity);
                        }
                    }).show();
        }
        BusFactory.getBus().post(new Event.PlayerListRefresh());
        dismiss();
    }


    /**
     * One editable row: number holds the votes given in this popup, starting at minNum, and curNum
     * is the count shown beside it as the player's current votes. The constructor takes name
     * before curNum and id, unlike the field order.
     */
    class PlayerBean implements Serializable {
        private String cover;
        private int number, curNum, id;
        private String name;

        PlayerBean(String cover, int number, String name, int curNum, int id) {
            this.cover = cover;
            this.number = number;
            this.name = name;
            this.curNum = curNum;
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCurNum() {
            return curNum;
        }

        public void setCurNum(int curNum) {
            this.curNum = curNum;
        }
    }

    /**
     * One player and vote count sent in the vote request; its getters give the JSON field names.
     */
    class upLoadPlayerBean implements Serializable {
        private int playerId, number;

        upLoadPlayerBean(int playerId, int number) {
            this.playerId = playerId;
            this.number = number;
        }

        public int getPlayerId() {
            return playerId;
        }

        public void setPlayerId(int playerId) {
            this.playerId = playerId;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
