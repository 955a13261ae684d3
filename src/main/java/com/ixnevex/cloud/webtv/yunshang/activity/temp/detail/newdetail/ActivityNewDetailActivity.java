/*
 * Shows the detail page for one activity, whose id comes from the launching intent. It asks
 * ActNewDetailsPresenter for the detail and fills the header, vote, sign-up, live, catalog and tab
 * views in onSuccess, or switches the loading layout to an error or success state in onError. The
 * bottom InputLayout sends comment, vote and sign-up actions here through send, dovote and singup;
 * each gated action checks login first, then calls the presenter or posts an event on the bus. The
 * callbacks checkSuccess, checkError, collecitonSuccess and collecitonError update the input
 * layout and counters. detailsBean, adapter and activityTempBean stay null until the first
 * successful load, and a login event or a returning sign-up screen reloads the data while keeping
 * the current tab.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.ActivityConstant;
import com.ixnevex.cloud.webtv.yunshang.entity.ActDetailsBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ActivityListTempBean;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered with the router under "activity_newdetail". Callers must put an int extra "actId"
 * into the launch intent, because onCreate reads it from the extras.
 */
@Route("activity_newdetail")
public class ActivityNewDetailActivity extends BaseActivity implements ActNewDetailsContract.ActDetailsView, InputLayout.InputListener, BaseActivity.InputListener {



    @BindView(R.id.app_bar)
    AppBarLayout app_bar;
    @BindView(R.id.load_mask)
    LoadingLayout mActDetailsLoading;

    @BindView(R.id.act_cover)
    ImageView act_cover;
    @BindView(R.id.act_name)
    TextView act_name;
    @BindView(R.id.activity_time)
    TextView activity_time;
    @BindView(R.id.vote_time)
    TextView vote_time;
    @BindView(R.id.vote_address)
    TextView vote_address;
    @BindView(R.id.applylayout)
    RelativeLayout applylayout;
    @BindView(R.id.vote_max)
    TextView vote_max;
    @BindView(R.id.vote_status)
    TextView vote_status;
    @BindView(R.id.signup_time)
    TextView signup_time;
    @BindView(R.id.actlivelayout)
    RelativeLayout actlivelayout;
    @BindView(R.id.live_cover)
    ImageView live_cover;
    @BindView(R.id.live_name)
    TextView live_name;
    @BindView(R.id.tidbit)
    RelativeLayout tidbit;
    @BindView(R.id.tidbittext)
    TextView tidbittext;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.interest_num)
    TextView interest_num;
    @BindView(R.id.comment_num)
    TextView comment_num;
    @BindView(R.id.collection_num)
    TextView collection_num;
    @BindView(R.id.colleciton)
    ImageView colleciton;

    @BindView(R.id.inputlayout)
    InputLayout inputlayout;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    private ActNewDetailsPresenter mPresenter;
    /**
     * Read from the intent extras in onCreate and passed to every detail and collection request
     * the presenter makes.
     */
    private int actId;
    /**
     * Last loaded detail. It stays null until onSuccess runs, which is why the share click checks
     * it before building the share board.
     */
    private ActDetailsBean detailsBean;
    /**
     * Tab adapter built by the presenter and handed over in onSuccess. send checks it for null
     * before switching tabs.
     */
    private ActNewDetailsPresenter.ViewPageAdapter adapter;
    /**
     * Inner wrapper of detailsBean that holds the activity, vote and status values. dovote shows
     * an error toast and stops while it is still null.
     */
    private ActivityListTempBean activityTempBean;

    /**
     * 页面新加载的位置
     */
    private int nowVPposition = 0;
    /**
     * 是报名功能时提交报名状态字段
     */
    private boolean isSignup = false;
    private boolean isLocal = false;

    /**
     * Set when a load reports isCollection as 1 and flipped on each successful collect reply. It
     * decides whether the next click sends "0" or "1".
     */
    private boolean isCollection = false;
    /**
     * Cleared when a collect click starts. It is set again on a logged-out result, a login-check
     * error or either collect reply, so further clicks are ignored until one of these happens.
     */
    private boolean collectionEnable = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From API 23, this flag makes the status bar draw dark icons over the page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decoerView = getWindow().getDecorView();
            decoerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setContentView(R.layout.activity_newdetail);
        ButterKnife.bind(this);
        // getExtras() must be non-null or this line throws. A missing "actId" key yields 0.
        actId = getIntent().getExtras().getInt("actId");

        // The presenter must exist before initView, because initView calls getData straight away.
        // The bus registration lets getMessage receive login events, and onDestroy unregisters it.
        mPresenter = new ActNewDetailsPresenter(this);
        BusFactory.getBus().register(this);
        initView();
    }


    private void initView() {
        // Registers this activity as a layout-change listener on the root and as an input listener
        // with BaseActivity. removeInputListener in onDestroy undoes the second registration.
        rootLayout.addOnLayoutChangeListener(this);
        addInputListener(this);
        inputlayout.setActivity(this);
        inputlayout.setInputListener(this);
        // The retry button on the error screen reruns getData, which shows the loading state again
        // before it asks the presenter.
        mActDetailsLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });


        getData();
    }


    @OnClick({R.id.back, R.id.colleciton, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                // Share needs the loaded detail, so the button does nothing before the first
                // successful load.
                if (detailsBean != null) {
                    new MShareBoard(ActivityNewDetailActivity.this, String.valueOf(detailsBean.getActivity().getActivity().getId()), detailsBean.getActivity().getActivity().getActName(), detailsBean.getActivity().getActivity().getPosterUrl(), detailsBean.getActivity().getActivity().getDigest(), "", 19).showPopupWindow();
                }
                break;
            case R.id.colleciton:
                // After login is confirmed, the toggle sends "0" when the activity is already
                // collected and "1" otherwise. A logged-out user is sent to login and the guard is
                // reset so that the button works again.
                if (collectionEnable) {
                    collectionEnable = false;
                    LoginUtils.checkLogin(ActivityNewDetailActivity.this, new LoginUtils.LoginCallBack() {
                        @Override
                        public void login(boolean isLogin) {
                            if (isLogin) {
                                if (isCollection) {
                                    mPresenter.colleciton(actId, "0");
                                } else {
                                    mPresenter.colleciton(actId, "1");
                                }
                            } else {
                                Toasty.normal(ActivityNewDetailActivity.this, "尚未登录或登录已失效！").show();
                                RouterManager.routerLogin(ActivityNewDetailActivity.this, 0);
                                collectionEnable = true;
                            }
                        }

                        @Override
                        public void error(String err) {
                            collectionEnable = true;
                        }
                    });
                }
                break;
        }
    }


    /**
     * Shows the loading mask and asks the presenter for actId's detail with 0 as the second
     * argument; the reply arrives in onSuccess or onError. The reloads in onActivityResult and
     * getMessage call the presenter directly and skip the mask.
     */
    public void getData() {
        mActDetailsLoading.setStatus(LoadingLayout.Loading);
        mPresenter.getData(actId, 0);
    }

    @Override
    public void onError(int errorCode, String err) {
        // Code 1 replaces the page with an error screen and a retry button. Code 2 keeps the
        // content visible and only shows a toast. Any other code leaves the loading layout as it
        // is.
        if (errorCode == 1) {
            mActDetailsLoading.setErrorText(err);
            mActDetailsLoading.setReloadButtonText("点击重试");
            mActDetailsLoading.setErrorImage(R.drawable.error_content);
            mActDetailsLoading.setStatus(LoadingLayout.Error);
        } else if (errorCode == 2) {
            mActDetailsLoading.setStatus(LoadingLayout.Success);
            Toasty.normal(ActivityNewDetailActivity.this, err).show();
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onSuccess(ActDetailsBean actDetailsBean, CharSequence title, ActNewDetailsPresenter.ViewPageAdapter adapters) {
        // A reply that arrives after the page started closing is dropped here, so no views are
        // touched.
        if (isFinishing()) {
            return;
        }
        detailsBean = actDetailsBean;
        adapter = adapters;
        activityTempBean = actDetailsBean.getActivity();
        // Only the value 1 changes anything here. For any other value, the icon and isCollection
        // keep their previous state across reloads.
        if (actDetailsBean.getIsCollection() == 1) {
            isCollection = true;
            colleciton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_nav_icon_collection_selected));
        }
        ActivityBean activityBean = activityTempBean.getActivity();
        Glide.with(this).load(activityBean.getPosterUrl()).into(act_cover);
        act_name.setText(title);

        // Start and end time are joined with a dash. Vote time and address are shown only when the
        // vote exists or the address is non-empty.
        activity_time.setText("活动时间: " + activityBean.getStartTime() + "-" + activityBean.getEndTime());
        if (activityTempBean.getVote() != null) {
            vote_time.setVisibility(View.VISIBLE);
            vote_time.setText("投票时间: " + activityTempBean.getVote().getStartTime() + "-" + activityTempBean.getVote().getEndTime());
        }
        if (!TextUtils.isEmpty(activityBean.getAddress())) {
            vote_address.setVisibility(View.VISIBLE);
            vote_address.setText("活动地址: " + activityBean.getAddress());
        }
        // The vote bar is set up only when a vote exists and its extra rule is 1; the activity's
        // isVote flag then decides its visibility. setVoteEnable gets 0 once the vote or the
        // activity has ended, 2 with a start-time label while the vote is VOTE_OFF, and 1
        // otherwise.
        if (activityTempBean.getVote() != null && activityTempBean.getVote().getExtraRule() == 1) {
            if (activityBean.getIsVote() == 1) {
                inputlayout.setVoteVisibility(true);
                inputlayout.setNew(true);
                if (activityTempBean.getVoteStatus() == ActivityConstant.VOTE_END || activityTempBean.getActStatus() == ActivityConstant.STATUS_END) {
                    inputlayout.setVoteEnable(0, "");
                } else if (activityTempBean.getVoteStatus() == ActivityConstant.VOTE_OFF) {
                    inputlayout.setVoteEnable(2, "  " + DateUtils.getVoteTime(activityTempBean.getVote().getStartTime()) + " 投票  ");
                } else {
                    inputlayout.setVoteEnable(1, "");
                }
            } else {
                inputlayout.setVoteVisibility(false);
            }
        }

        // The label must keep the form "<number>人收藏", because collecitonSuccess parses the number
        // in front of "人" to update the count.
        collection_num.setText(actDetailsBean.getSumCollection() + "人收藏");

        interest_num.setText(activityBean.getPageViews() + "人感兴趣");

        if (actDetailsBean.getActivityLive() != null) {
            Glide.with(this).load(actDetailsBean.getActivityLive().getCoverPic()).into(live_cover);
            live_name.setText(actDetailsBean.getActivityLive().getTitle());
            actlivelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status "6" always opens the teletext detail page. Otherwise, type "1" opens
                    // the teletext video page and any other type opens the detail page.
                    if ("6".equals(actDetailsBean.getActivityLive().getStatus())) {
                        Router.build("teletext_detail").with("id", "" + actDetailsBean.getActivityLive().getId()).go(ActivityNewDetailActivity.this);
                        return;
                    }
                    if ("1".equals(actDetailsBean.getActivityLive().getType()))
                        Router.build("teletext_video").with("id", "" + actDetailsBean.getActivityLive().getId()).go(ActivityNewDetailActivity.this);
                    else
                        Router.build("teletext_detail").with("id", "" + actDetailsBean.getActivityLive().getId()).go(ActivityNewDetailActivity.this);
                }
            });


        } else {
            actlivelayout.setVisibility(View.GONE);
        }

        // The catalog row is shown only when the detail has a catalog. Tapping it opens the news
        // list with the catalog's id and name.
        if (actDetailsBean.getCatalog() != null) {
            tidbit.setVisibility(View.VISIBLE);
            tidbittext.setText(actDetailsBean.getCatalog().getName());
            tidbit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Router.build("newslist").with("id", actDetailsBean.getCatalog().getId()).with("title", actDetailsBean.getCatalog().getName()).go(ActivityNewDetailActivity.this);
                }
            });
        }

        // Uses reflection to set SlidingTabLayout's private mTabPadding to 15dp converted to
        // pixels. If the field lookup fails, the exception is printed and the default padding
        // stays.
        try {
            Field field = tabLayout.getClass().getDeclaredField("mTabPadding");
            //允许访问私有变量
            field.setAccessible(true);
            //修改属性值
            field.set(tabLayout, StringUtils.dip2px(ActivityNewDetailActivity.this, 15));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The pager gets its adapter before it is linked to the tab layout, which builds its tabs
        // from that adapter. The pager then returns to nowVPposition without animation; getMessage
        // saves that position before a login-triggered reload.
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        tabLayout.setTextSelectColor(HomeThemeColorUtil.getCheckColor());
        tabLayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        viewPager.setCurrentItem(nowVPposition, false);

        // A peopleNumber of 0 means no limit. When there is a limit and isExcess is not 0, the
        // remaining places are the limit minus sumPlayer: a limit of 50 with 38 players shows
        // "尚有12".
        if (activityBean.getIsApply() == 1) {
            signup_time.setVisibility(View.VISIBLE);
            signup_time.setText("报名截止: " + activityBean.getApplyEndTime());
            int peopleNumber = activityBean.getPeopleNumber();

            if (peopleNumber == 0) {
                vote_max.setText("报名限额: 不限");
                vote_status.setVisibility(View.GONE);
            } else {
                vote_max.setText("报名限额: " + peopleNumber);
                if (activityBean.getIsExcess() == 0) {
                    vote_status.setVisibility(View.GONE);
                } else {
                    if (actDetailsBean.getIsFull() == 0) {
                        vote_status.setText("尚有" + (peopleNumber - actDetailsBean.getSumPlayer()));
                    } else {
                        vote_status.setText("名额已满");
                    }
                }
            }
            // While the activity is in progress, apply status 1 or any status other than 0 checks
            // the user's sign-up state through checkSign. Status 0 shows the start time formatted
            // by getTime. An ended activity gets sign-up code 2 and hides the quota status.
            if (activityTempBean.getActStatus() == ActivityConstant.STATUS_PROCESSING) {
                if (activityTempBean.getApplyStatus() == 1) {
                    checkSign();
                } else if (activityTempBean.getApplyStatus() == 0) {
                    inputlayout.setSingUpEnable(activityTempBean.getApplyStatus(), "  " + getTime(activityBean.getApplyStartTime()) + " 开始  ");
                    vote_status.setVisibility(View.GONE);
                } else {
                    checkSign();
                    vote_status.setVisibility(View.GONE);
                }
            } else if (activityTempBean.getActStatus() == ActivityConstant.STATUS_END) {
                inputlayout.setSingUpEnable(2);
                vote_status.setVisibility(View.GONE);
            }
        } else {
            inputlayout.setSingUpVisibility(false);
            applylayout.setVisibility(View.GONE);
        }
        // When comments are on, the comment entry in the input bar is shown along with the comment
        // count.
        if (activityBean.getIsComment() == 1) {
            inputlayout.setCommentVisibility();
            comment_num.setVisibility(View.VISIBLE);
            comment_num.setText(actDetailsBean.getCommentCount() + "人评论");
        } else {
            comment_num.setVisibility(View.GONE);
        }
        // The whole input bar is hidden only when comments, sign-up and voting are all switched
        // off.
        if (activityBean.getIsComment() != 1 && activityBean.getIsApply() != 1 && activityBean.getIsVote() != 1) {
            inputlayout.setVisibility(View.GONE);
        }
        mActDetailsLoading.setStatus(LoadingLayout.Success);
    }

    /**
     * When the user is logged in, asks the presenter for the sign-up state of the loaded activity.
     * When logged out or when the login check fails, it sets sign-up code -1 directly. It reads
     * detailsBean, and its only caller, onSuccess, assigns that field first.
     */
    private void checkSign() {
        LoginUtils.checkLogin(ActivityNewDetailActivity.this, new LoginUtils.LoginCallBack() {
            @Override
            public void login(boolean isLogin) {
                if (isLogin) {
                    mPresenter.checkSign(detailsBean.getActivity().getActivity().getId());
                } else {
                    inputlayout.setSingUpEnable(-1);
                }
            }

            @Override
            public void error(String err) {
                inputlayout.setSingUpEnable(-1);
            }
        });
    }

    /**
     * Formats the sign-up start time, parsed as "yyyy-MM-dd HH:mm:ss", for the sign-up button. The
     * same calendar day as now gives "HH:mm" and any other day of the same year gives "MM/dd"; a
     * different year or text that fails to parse leaves "报名未开始". A start later today at 09:30
     * gives "09:30".
     */
    private String getTime(String applyStartTime) {
        String times = "报名未开始";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {
            Calendar pre = Calendar.getInstance();
            Date predate = sdf.parse(applyStartTime);
            pre.setTime(predate);

            Calendar cal = Calendar.getInstance();
            Date date = new Date(System.currentTimeMillis());
            cal.setTime(date);

            if (cal.get(Calendar.YEAR) == (pre.get(Calendar.YEAR))) {
                java.text.SimpleDateFormat newSdf;
                // Only zero is tested, so past and future days alike fall through to the month/day
                // format.
                int diffDay = cal.get(Calendar.DAY_OF_YEAR) - pre.get(Calendar.DAY_OF_YEAR);

                if (diffDay == 0) {
                    newSdf = new SimpleDateFormat("HH:mm", Locale.US);
                } else {
                    newSdf = new SimpleDateFormat("MM/dd", Locale.US);
                }
                times = newSdf.format(predate);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return times;

    }

    @Override
    public void checkError(int code) {
        if (code == 222) {
            vote_status.setText("名额已满");
        }
        inputlayout.setSingUpEnable(code);
        dismissLoading();
    }

    @Override
    public void checkSuccess() {
        inputlayout.setSingUpEnable(-1);
        if (isSignup) {
            dismissLoading();
            Bundle bundle = new Bundle();
            bundle.putInt("actId", detailsBean.getActivity().getActivity().getId());
            bundle.putInt("IsAlbum", detailsBean.getActivity().getActivity().getIsAlbum());
            Router.build("sign_up_act").with(bundle).anim(R.anim.open_up, R.anim.close_down).requestCode(999).go(this);
            isSignup = false;
        }

    }

    @Override
    public void collecitonError(String err) {
        // Re-enables the collect button after a failed request, leaving the icon and count
        // unchanged.
        collectionEnable = true;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void collecitonSuccess() {
        collectionEnable = true;
        isCollection = !isCollection;
        String s = this.collection_num.getText().toString();
        int collectionNum = Integer.parseInt(s.substring(0, s.indexOf("人")));

        if (isCollection) {
            showToast("收藏成功", 2);
            this.collection_num.setText(collectionNum + 1 + "人收藏");
            colleciton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_nav_icon_collection_selected));

        } else {
            showToast("取消成功", 2);

            this.collection_num.setText(collectionNum - 1 + "人收藏");
            colleciton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.active_nav_icon_collection));

        }

    }

    @Override
    public void singup() {

        if (inputlayout.getSingUpCode() != 0 && inputlayout.getSingUpCode() != 211) {
            showSimpleLoading();
            LoginUtils.checkLogin(ActivityNewDetailActivity.this, new LoginUtils.LoginCallBack() {
                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        isSignup = true;
                        mPresenter.checkSign(detailsBean.getActivity().getActivity().getId());

                    } else {
                        dismissLoading();
                        Toasty.normal(ActivityNewDetailActivity.this, "尚未登录或登录已失效！").show();
                        RouterManager.routerLogin(ActivityNewDetailActivity.this, 0);
                    }
                }

                @Override
                public void error(String err) {
                    dismissLoading();
                }
            });
        } else {
            showToast("报名将于" + detailsBean.getActivity().getActivity().getApplyStartTime() + "开始，敬请期待", 2);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999 && resultCode == 666) {
            inputlayout.setSingUpEnable(214);
            isLocal = true;
            mPresenter.getData(actId, 0);
        }
    }


    @Override
    public void send(String content) {
        // Switches to the comment tab even when the text is empty, so the user can see where the
        // comment would go. There are no tabs until the first successful load.
        if (adapter != null) {
            viewPager.setCurrentItem(adapter.getCommentPosition(), false);
        }
        // Blank or whitespace-only text stops here with a toast. Otherwise the text is posted on
        // the bus as an ActivityEvent for subscribers to handle.
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(content.trim())) {
            Toasty.normal(ActivityNewDetailActivity.this, "评论内容不能为空").show();
            return;
        }
        BusFactory.getBus().post(new Event.ActivityEvent(content));
    }

    @Override
    public void dovote() {
        if (activityTempBean == null) {
            showToast("出错啦", 4);
            return;
        }
        viewPager.setCurrentItem(adapter.getPlayerListPosition(), false);
        if (activityTempBean.getVote() != null && activityTempBean.getVoteStatus() == ActivityConstant.VOTE_OFF) {
            showToast("投票将于" + activityTempBean.getVote().getStartTime() + "开始，敬请期待！", 4);
        } else {
            LoginUtils.checkLogin(this, new LoginUtils.LoginCallBack() {
                @Override
                public void login(boolean isLogin) {
                    if (isLogin) {
                        BusFactory.getBus().post(new Event.DoVote());
                    } else {
                        RouterManager.routerLogin(ActivityNewDetailActivity.this, 0);
                        Toasty.normal(ActivityNewDetailActivity.this, "尚未登录或登录已失效！", 0).show();
                    }

                }

                @Override
                public void error(String err) {

                }
            });
        }

    }

    @Override
    public void hideKeyboard() {
        if (inputlayout.getStatus() == InputLayout.STATUS_INPUT) {
            inputlayout.changeDefaultStatus();
        }
    }

    @Override
    public void showkeyboard() {

    }

    /**
     * 登录广播
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        // Saves the current tab before reloading so that onSuccess can restore it. Only a login
        // event reloads, and it also stores this activity in ContextUtilts, whose context
        // onDestroy uses as the OkHttp cancel tag.
        nowVPposition = viewPager.getCurrentItem();
        if (message != null) {
            if (message.isLogin()) {
                ContextUtilts.getInstance().setmContext(ActivityNewDetailActivity.this);
                mPresenter.getData(actId, 0);
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels pending OkHttp requests tagged with the context that ContextUtilts holds. It
        // then unregisters from the bus and from BaseActivity's input listeners before the base
        // teardown runs.
        OkHttpUtils.getInstance().cancelTag(ContextUtilts.getInstance().getmContext());
        BusFactory.getBus().unregister(this);
        removeInputListener(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports that the page is shown to ActionLogUtils under "activityDetail". This is paired
        // with the onPause call below.
        ActionLogUtils.getInstance().onResume(this,"activityDetail");
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Reports that the page is hidden under the same name as in onResume, so the two calls
        // form one visit.
        ActionLogUtils.getInstance().onPause(this,"activityDetail");
    }
}
