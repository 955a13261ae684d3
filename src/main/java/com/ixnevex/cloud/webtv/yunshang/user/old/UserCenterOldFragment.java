/*
 * Shows the user-center page: a header with nickname and avatar, menu rows that open other
 * screens, an invite-code form and a lucky-draw ad banner. Setup is deferred. onCreateView binds
 * the views, and lazyLoad runs initView once per view, only when the page is visible. initView
 * creates the presenter, registers on the event bus and reads the cached app config to decide
 * which rows appear. Row taps go through RouterManager. An invite code goes through LoginUtils and
 * then the presenter, whose sendSuccess or sendError callbacks close the loading dialog. Login and
 * logout events from the bus repaint the header, and a logout also clears the stored credentials.
 */
package com.ixnevex.cloud.webtv.yunshang.user.old;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;
import com.qinanyu.bannerview.holder.SimpleHolder;
import com.qinanyu.bannerview.holder.SimpleHolderCreator;
import com.qinanyu.bannerview.listener.OnItemClickListener;
import com.qinanyu.bannerview.view.SimpleBannerView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.common.push.PushTools;
import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.ixnevex.cloud.webtv.yunshang.entity.ExchangerRateBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawAdvBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VersionBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.home.HomeActivity;
import com.ixnevex.cloud.webtv.yunshang.user.UserCenterContract;
import com.ixnevex.cloud.webtv.yunshang.user.UserCenterPresenter;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view side of the user-center contract. The presenter calls back into sendSuccess,
 * sendError and setAdvList, and this class renders each result. The exchange-rate and integral
 * callbacks do nothing here.
 */
public class UserCenterOldFragment extends BaseFragment implements UserCenterContract.UserCenterView {
    @BindView(R.id.user_layout)
    RelativeLayout userLayout;
    @BindView(R.id.adv_layout)
    LinearLayout advLayout;
    @BindView(R.id.adv_banner)
    SimpleBannerView mAdvBanner;
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.fengexian)
    View fengexian;
    @BindView(R.id.user_tip)
    TextView userTip;
    @BindView(R.id.user_invite_code)
    LinearLayout user_invite_code;
    @BindView(R.id.user_my_scoop_txt)
    TextView userMyScoopTxt;
    @BindView(R.id.user_my_scoop)
    RelativeLayout userMyScoop;
    @BindView(R.id.user_my_follow_txt)
    TextView userMyFollowTxt;
    @BindView(R.id.user_scoop_follow)
    RelativeLayout userScoopFollow;
    @BindView(R.id.user_my_collection)
    RelativeLayout userMyCollection;
    @BindView(R.id.user_my_activity)
    RelativeLayout userMyActivity;
    @BindView(R.id.user_setting)
    RelativeLayout userSetting;
    @BindView(R.id.user_my_home)
    RelativeLayout userMyHome;
    @BindView(R.id.friend_fans)
    RelativeLayout friend_fans;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.invite_code)
    EditText inviteCode;
    @BindView(R.id.commit_code_button)
    TextView commitCodeButton;
    @BindView(R.id.recommend)
    RelativeLayout recommend;
    @BindView(R.id.checkoutNew)
    TextView checkoutNew;
    @BindView(R.id.heshan_number_layout)
    LinearLayout heshan_layout;
    /**
     * initView only ever sets this to true and never resets it, so on a re-created view it keeps
     * the value it had before. hasCircle below behaves the same way.
     */
    private boolean hasScoop = false;
    private boolean hasCircle = false;
    /**
     * Blocks repeat invite submissions. A tap sets it to false. Each way the submission can end
     * sets it back to true: an empty code, not being logged in, a login-check error, sendSuccess
     * or sendError.
     */
    private boolean commitCodeEnable = true;
    /**
     * Holds a copy of the last ad list so the banner's click listener can turn a page position
     * into an activity id. It is cleared before each refill.
     */
    private List<LuckDrawAdvBean> mAdvList = new ArrayList<>();
    private LoadingDialog.Builder builder;
    /**
     * Alpha given to banner pages that are more than one page width away from the centre.
     */
    private static final float MIN_ALPHA = 0.0f;
    private RequestOptions options;
    /**
     * Set once the view is bound. lazyLoad needs it before it touches any bound view.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    /**
     * Created in initView. It handles sending invite codes, and its callbacks come back through
     * the contract methods below.
     */
    private UserCenterPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center_old, null);
        ButterKnife.bind(this, view);
        mIsPrepared = true;
        // A new view (the pager can re-create it) needs initView again.
        mIsInited = false;
        return view;
    }

    public static UserCenterOldFragment newInstance() {
        return new UserCenterOldFragment();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        lazyLoad();
    }

    public void lazyLoad() {
        // All three conditions must hold. Visibility can arrive before or after the view exists,
        // so both onActivityCreated and setUserVisibleHint call this, and mIsInited stops a second
        // initView for the same view.
        if (this.getUserVisibleHint() && mIsPrepared && !mIsInited) {
            loadData();
        }
    }

    /**
     * The flag is set first, so a visibility change while initView is running cannot start a
     * second initialisation.
     */
    private void loadData() {
        mIsInited = true;
        initView();
    }

    /**
     * The pager calls this as the page is selected or left. Besides starting lazy setup, it marks
     * the "userCenter" page as resumed or paused in ActionLogUtils.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
            ActionLogUtils.getInstance().onResume(getActivity(), "userCenter");
        } else {
            ActionLogUtils.getInstance().onPause(getActivity(), "userCenter");
        }
    }

    /**
     * Runs once per bound view, through loadData. It sets up row styling, which rows show, the
     * loading dialog, the avatar request options, the invite-code input behaviour and the header
     * for a user who is already logged in.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        mPresenter = new UserCenterPresenter(this);
        BusFactory.getBus().register(this);
        // The ripple drawable is applied only on API 21 and above. Older devices keep the
        // backgrounds from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            userMyScoop.setBackgroundResource(R.drawable.center_item_ripple);
            userScoopFollow.setBackgroundResource(R.drawable.center_item_ripple);
            userMyCollection.setBackgroundResource(R.drawable.center_item_ripple);
            userMyActivity.setBackgroundResource(R.drawable.center_item_ripple);
            userSetting.setBackgroundResource(R.drawable.center_item_ripple);
            userMyHome.setBackgroundResource(R.drawable.center_item_ripple);
            friend_fans.setBackgroundResource(R.drawable.center_item_ripple);
            recommend.setBackgroundResource(R.drawable.center_item_ripple);
        }


        heshan_layout.setVisibility(View.GONE);


        // Reads the app config cached in Hawk under "config". A tab menu with type id 13 turns on
        // the two scoop rows, and type id 17 turns on the home and fans rows. A secondary menu
        // with type id 19 or 23 also turns on the scoop rows. For example, tab ids [13, 5] with no
        // secondary menus show the scoop rows and hide home and fans.
        AppConfigBean appConfigBean = Hawk.get("config");
        List<AppConfigBean.tabMenus> tabMenus = appConfigBean.getTabMenus();
        List<AppConfigBean.SecMenus> seconedMenus = appConfigBean.getSeconedMenus();
        for (int i = 0; i < tabMenus.size(); i++) {
            if (tabMenus.get(i).getTypeId() == 13) {
                hasScoop = true;
            }
            if (tabMenus.get(i).getTypeId() == 17) {
                hasCircle = true;
            }

        }

        for (int i = 0; i < seconedMenus.size(); i++) {
            if (seconedMenus.get(i).getTypeId() == 19 || seconedMenus.get(i).getTypeId() == 23) {
                hasScoop = true;
            }
        }

        if (hasScoop) {
            userMyScoop.setVisibility(View.VISIBLE);
            userScoopFollow.setVisibility(View.VISIBLE);
        } else {
            userMyScoop.setVisibility(View.GONE);
            userScoopFollow.setVisibility(View.GONE);
        }

        if (hasCircle) {
            userMyHome.setVisibility(View.VISIBLE);
            friend_fans.setVisibility(View.VISIBLE);
        } else {
            userMyHome.setVisibility(View.GONE);
            friend_fans.setVisibility(View.GONE);
        }

        // One dialog builder is reused for every submission: commit_code_button shows it, and
        // sendSuccess or sendError dismisses it. The back key can cancel it, but a touch outside
        // cannot.
        builder = new LoadingDialog.Builder(getActivity());
        builder.setTitle("请稍等...");
        builder.setCanceledOnTouchOutside(false);
        builder.setCancelable(true);

        // Shared by the avatar loads here and in getMessage, so the default head image serves as
        // both placeholder and error image.
        options = new RequestOptions()
                .centerCrop()
                .placeholder(R.drawable.comment_head_default)
                .error(R.drawable.comment_head_default)
                .priority(Priority.HIGH);


        // Returning false lets the EditText still handle the touch itself, placing the cursor and
        // opening the keyboard. The listener only adds a focus request on ACTION_DOWN.
        inviteCode.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    inviteCode.requestFocus();
                }
                return false;
            }
        });

        // The cast requires the host activity to be HomeActivity. Hiding its tab bar keeps the bar
        // from covering the input while the user types.
        inviteCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((HomeActivity) getActivity()).hideTabbar();
            }
        });

        inviteCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The submit button's state follows the text. Typing a character enables it in the
            // base colour, and deleting the last character disables it and greys it out.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtils.isEmpty(s.toString())) {
                    commitCodeButton.setEnabled(false);
                    commitCodeButton.setTextColor(getActivity().getResources().getColor(R.color.global_gray_lv2));
                } else {
                    commitCodeButton.setEnabled(true);
                    commitCodeButton.setTextColor(getActivity().getResources().getColor(R.color.global_base));
                }
            }
        });

        // The presence of the "login" entry in Hawk counts as being logged in. The header then
        // shows the nickname and avatar from the app config data and hides the tip.
        if (Hawk.contains("login")) {
            String nickName = (String) AppContext.getApp().getConValue("nickName");
            String headIconUrl = (String) AppContext.getApp().getConValue("headicon");
            userNickname.setText(nickName);
            userNickname.setTextColor(getResources().getColor(R.color.global_black_lv1));
            userTip.setVisibility(View.INVISIBLE);
            Glide.with(this).load(headIconUrl).apply(options).into(headIcon);
        }

        // The "New" marker appears only when a version bean is present in the config data. There
        // is no else branch, so otherwise the marker keeps the visibility set by the layout.
        VersionBean.DataBean dataBean = (VersionBean.DataBean) AppContext.getApp().getConValue("versionBean");
        if (dataBean != null) {
            checkoutNew.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.user_layout, R.id.to_edit, R.id.user_my_scoop, R.id.user_scoop_follow, R.id.user_my_activity,
            R.id.user_my_collection, R.id.user_setting, R.id.user_my_home, R.id.friend_fans, R.id.commit_code_button,
            R.id.recommend})
    public void onClick(View view) {
        // Each menu row opens a route and most also log a "flowScene" event. The setting row uses
        // router with this fragment, while the others use intercepterRouter with the activity and
        // -1.
        switch (view.getId()) {
            case R.id.user_layout:
                // The header opens the login screen only when both hold: it still shows the
                // logged-out placeholder text, and no user name is stored. A tap from a logged-in
                // user does nothing.
                String storedUserName = (String) AppContext.getApp().getConValue("userName");
                if ("登录 / 注册".equals(userNickname.getText().toString()) && StringUtils.isEmpty(storedUserName)) {
                    RouterManager.routerLogin(getContext(), 0);
                }
                break;
            case R.id.to_edit:
                RouterManager.intercepterRouter("userinfo", null, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "editUserInfo");
                break;
            case R.id.user_my_scoop:
                RouterManager.intercepterRouter("scoop_mine", null, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "brokeMine");
                break;
            case R.id.user_scoop_follow:
                RouterManager.intercepterRouter("scoop_attention", null, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "brokeMyConcern");
                break;
            case R.id.user_my_collection:
                RouterManager.intercepterRouter("collect", null, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "collect");
                break;
            case R.id.user_my_activity:
                RouterManager.intercepterRouter("activity_mine", null, -1, getActivity());
                break;
            case R.id.user_setting:
                RouterManager.router("setting", this);
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "setting");
                break;
            case R.id.user_my_home:
                Bundle bundle = new Bundle();
                String userName = (String) AppContext.getApp().getConValue("userName");
                bundle.putString("dstusername", userName);
                RouterManager.intercepterRouter("circle_user", bundle, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "circleUser");
                break;
            case R.id.friend_fans:
                Bundle fansBundle = new Bundle();
                fansBundle.putInt("type", 0);
                RouterManager.intercepterRouter("user_list", fansBundle, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "circleFans");
                break;
            // While commitCodeEnable is false, further taps are ignored until the current attempt
            // finishes.
            case R.id.commit_code_button:
                if (commitCodeEnable) {
                    commitCodeEnable = false;
                    LoginUtils.checkLogin(getActivity(), new LoginUtils.LoginCallBack() {

                        @Override
                        public void login(boolean isLogin) {
                            if (isLogin) {
                                String inviteCodeStr = inviteCode.getText().toString();
                                if (StringUtils.isNotEmpty(inviteCodeStr)) {
                                    builder.show();
                                    mPresenter.sendCode(inviteCodeStr);
                                } else {
                                    Toasty.normal(getContext(), "邀请码不能为空！", Toast.LENGTH_SHORT).show();
                                    commitCodeEnable = true;
                                }
                            } else {
                                RouterManager.routerLogin(getContext(), 0);
                                Toasty.normal(getContext(), "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                                commitCodeEnable = true;
                            }
                        }

                        // A failed login check only releases the guard and shows nothing.
                        @Override
                        public void error(String msg) {
                            commitCodeEnable = true;
                        }
                    });
                }

                break;
            case R.id.recommend:
                RouterManager.intercepterRouter("share_Home", null, -1, getActivity());
                ActionLogUtils.getInstance().onEvent("flowScene", "home", "shareQRcode");
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshFollowNum(Event.followNumRefresh refresh) {

    }

    /**
     * Runs on the main thread for login-state events posted on the bus. A login repaints the
     * header from the config data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Event.LoginMessage message) {
        if (message != null) {
            String nickName = (String) AppContext.getApp().getConValue("nickName");
            String headIconUrl = (String) AppContext.getApp().getConValue("headicon");
            if (message.isLogin()) {
                userNickname.setText(nickName);
                userNickname.setTextColor(getResources().getColor(R.color.global_black_lv1));
                userTip.setVisibility(View.INVISIBLE);
                Glide.with(this).load(headIconUrl).apply(options).into(headIcon);
            } else {
                // On logout, the token and login entries are removed from Hawk, and the nickname,
                // user name and login token in the config data are blanked. The header then
                // returns to the placeholder text and default avatar, and the push account is
                // unbound.
                if (Hawk.contains("token")) {
                    Hawk.delete("token");
                }
                if (Hawk.contains("login")) {
                    Hawk.delete("login");
                }
                ((AppContext) getActivity().getApplication()).getConfData().put("nickName", "");
                ((AppContext) getActivity().getApplication()).getConfData().put("userName", "");
                ((AppContext) getActivity().getApplication()).getConfData().put("loginToken", "");
                userNickname.setText("登录 / 注册");
                userNickname.setTextColor(getResources().getColor(R.color.global_base));
                userTip.setVisibility(View.VISIBLE);
                Glide.with(this).load(R.drawable.comment_head_default).apply(options).into(headIcon);

                PushTools.unBindAccount();
            }
        }
    }

    @Override
    public void exchangerRateError() {

    }

    @Override
    public void exchangerRateSuccess(ExchangerRateBean bean) {

    }

    /**
     * The code is read from the input before the input is cleared, so the cached login bean and
     * the config data both store the submitted code. Clearing it first would store an empty
     * string. Storing it in the config data also lets onResume keep the invite row hidden later.
     */
    @Override
    public void sendSuccess(String msg) {
        user_invite_code.setVisibility(View.GONE);
        fengexian.setVisibility(View.GONE);
        UserInfoBean loginBean = Hawk.get("login");
        loginBean.setInviteCode(inviteCode.getText().toString());
        ((AppContext) getActivity().getApplication()).getConfData().put("inviteCode", inviteCode.getText().toString());
        Hawk.put("login", loginBean);
        builder.dismiss();
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
        inviteCode.setText("");
        commitCodeEnable = true;

    }

    /**
     * The failure path mirrors the success path without saving anything: it closes the dialog,
     * shows the server message, clears the input and releases the guard.
     */
    @Override
    public void sendError(String msg) {
        builder.dismiss();
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
        inviteCode.setText("");
        commitCodeEnable = true;

    }

    /**
     * A null list hides the ad area, and so does an empty one. One ad shows without looping. Two
     * or more ads loop and auto-turn every 4000 ms, with the indicator dots and text hidden and
     * touch scrolling turned off.
     */
    @Override
    public void setAdvList(List<LuckDrawAdvBean> advList) {
        mAdvList.clear();
        if (advList != null) {
            mAdvList.addAll(advList);
            advLayout.setVisibility(View.VISIBLE);
            if (advList.size() == 0) {
                advLayout.setVisibility(View.GONE);
            } else if (advList.size() == 1) {
                advLayout.setVisibility(View.VISIBLE);
                mAdvBanner.setCanLoop(false);
            } else {
                advLayout.setVisibility(View.VISIBLE);
                mAdvBanner.setCanLoop(true);
            }

            mAdvBanner.setPages(new SimpleHolderCreator() {
                @Override
                public Object createHolder() {
                    return new AdvsImageHolderView();
                }
            }, advList)
                    .startTurning(4000)
                    .setPointViewVisible(false)
                    .canTouchScroll(false)
                    .setPageTransformer(new ViewPager.PageTransformer() {
                        // position is where the page sits relative to the centre, in page widths.
                        // Beyond ±1 the page is fully transparent.
                        @Override
                        public void transformPage(View page, float position) {
                            int pageWidth = page.getWidth();
                            if (position < -1) {
                                page.setAlpha(MIN_ALPHA);

                            } else if (position <= 1) {
                                // Both branches end with a shift of -pageWidth × position, which
                                // cancels the pager's own scroll, so the pages stay in place and
                                // cross-fade instead of sliding. For example, a width of 400 at
                                // position 0.25 gives a translation of -100 and an alpha of 0.75.
                                if (position < 0) {
                                    page.setTranslationX(-pageWidth * position);
                                } else {
                                    page.setTranslationX(pageWidth);
                                    page.setTranslationX(-pageWidth * position);
                                }
                                page.setAlpha(Math.max(MIN_ALPHA, 1 - Math.abs(position)));
                            } else {
                                page.setAlpha(MIN_ALPHA);

                            }
                        }
                    })
                    .hideBannerText(true);

        } else {
            advLayout.setVisibility(View.GONE);
        }

        // This is installed even when the list is null. position indexes mAdvList, and the
        // activity id and stored user name are passed to the "nine_luck_draw" route.
        mAdvBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Bundle bundle = new Bundle();
                String userName = (String) AppContext.getApp().getConValue("userName");
                bundle.putString("userName", userName);
                bundle.putInt("id", mAdvList.get(position).getActId());
                RouterManager.intercepterRouter("nine_luck_draw", bundle, -1, getActivity());
            }
        });
    }

    /**
     * Each time the page resumes, the invite row and its divider are shown again only if no invite
     * code is stored in the config data. The Baidu and Umeng page tracking here starts under the
     * same page name that onPause ends.
     */
    @Override
    public void onResume() {
        super.onResume();
        String inviteCode = (String) AppContext.getApp().getConValue("inviteCode");
        if (!TextUtils.isEmpty(inviteCode)) {
            user_invite_code.setVisibility(View.GONE);
            fengexian.setVisibility(View.GONE);
        } else {
            user_invite_code.setVisibility(View.VISIBLE);
            fengexian.setVisibility(View.VISIBLE);
        }
        StatService.onResume(this);
        StatService.onPageStart(getContext(), "个人中心");
        MobclickAgent.onPageStart("个人中心");
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(getContext(), "个人中心");
        MobclickAgent.onPageEnd("个人中心");
        MobclickAgent.onPause(getContext());
    }

    /**
     * Builds one stretched (FIT_XY) ImageView per banner page and loads each ad's logo into it.
     */
    class AdvsImageHolderView implements SimpleHolder<LuckDrawAdvBean> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, LuckDrawAdvBean data) {
            // Loads through the application context rather than this fragment. The same no-image
            // drawable is used while loading and when the load fails.
            Glide.with(context.getApplicationContext())
                    .load(data.getLogo())
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.adv_group_no_img)
                            .error(R.drawable.adv_group_no_img))
                    .into(imageView);
        }
    }

    /**
     * Pairs with the bus registration made in initView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }

    @Override
    public void integralError(String msg) {

    }

    @Override
    public void integralSuccess(IntegralUserInfoBean integralInfo) {

    }
}
