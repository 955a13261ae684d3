/*
 * Builds the user centre from state held outside the fragment: Hawk's "login" entry decides
 * whether the user is logged in, and AppContext conf values supply the nickname, avatar and stored
 * invite code. onCreateView binds the views and creates the presenter and loading dialog. onResume
 * redraws from that state and, when logged in, asks for the coins, which arrive at
 * integralSuccess. Submitting an invite code shows the dialog, which sendSuccess or sendError
 * dismisses; success also writes the code back to the stored login, so later resumes hide the
 * entry.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.ExchangerRateBean;
import com.ixnevex.cloud.webtv.yunshang.entity.LuckDrawAdvBean;
import com.ixnevex.cloud.webtv.yunshang.entity.UserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.entity.json.IntegralUserInfoBean;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.LoadingDialog;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;
import com.orhanobut.hawk.Hawk;

import es.dmoral.toasty.Toasty;

import java.util.List;

/**
 * The user centre tab when gold coins are on (integralSwitch "1"): the user with the coins and
 * cash, the wallet, collections, invite sharing and settings, and an invite code given once. The
 * entries behind login send a logged-out user to login.
 */
public class UserCenterFragment extends BaseFragment implements UserCenterContract.UserCenterView {
    /**
     * These fields are package-private, not private, because UserCenterFragment_ViewBinding
     * assigns them directly; they stay null until onCreateView binds them.
     */
    @BindView(R.id.head_icon)
    CircleImageView headIcon;
    @BindView(R.id.user_nickname)
    TextView userNickname;
    @BindView(R.id.user_tip)
    TextView userTip;
    @BindView(R.id.gold_num)
    TextView goldNum;
    @BindView(R.id.money_num)
    TextView moneyNum;
    @BindView(R.id.user_invite_code)
    LinearLayout userInviteCode;
    @BindView(R.id.invite_code)
    EditText inviteCode;
    private UserCenterPresenter mPresenter;
    /**
     * One builder is reused for every invite code submission; show and dismiss pair up across
     * onClick and the send callbacks.
     */
    private LoadingDialog.Builder builder;
    private RequestOptions options;

    public static UserCenterFragment newInstance() {
        return new UserCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_center, container, false);
        // Must run before onResume or any callback reads the bound views.
        ButterKnife.bind(this, view);
        mPresenter = new UserCenterPresenter(this);
        builder = new LoadingDialog.Builder(getActivity());
        builder.setTitle("请稍等...");
        builder.setCanceledOnTouchOutside(false);
        // Back can close the dialog, but a touch outside it cannot.
        builder.setCancelable(true);
        options = new RequestOptions().centerCrop()
                .placeholder(R.drawable.comment_head_default)
                .error(R.drawable.comment_head_default);
        return view;
    }

    /** Shown again after login, logout or an invite code given on another screen. */
    @Override
    public void onResume() {
        super.onResume();
        // When logged out, the numbers are reset to "0" and "0.00" rather than keeping the last
        // user's values; only a logged-in user triggers getIntegral.
        if (Hawk.contains("login")) {
            userNickname.setText((String) AppContext.getApp().getConValue("nickName"));
            userTip.setVisibility(View.INVISIBLE);
            Glide.with(this).load(AppContext.getApp().getConValue("headicon")).apply(options).into(headIcon);
            mPresenter.getIntegral();
        } else {
            userNickname.setText("登录 / 注册");
            userTip.setVisibility(View.VISIBLE);
            headIcon.setImageResource(R.drawable.comment_head_default);
            goldNum.setText("0");
            moneyNum.setText("0.00");
        }
        // The code entry is shown whenever no invite code is stored, whether or not the user is
        // logged in; submitting still demands login.
        String code = (String) AppContext.getApp().getConValue("inviteCode");
        userInviteCode.setVisibility(StringUtils.isEmpty(code) ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.user_layout, R.id.my_wallet, R.id.user_my_collection, R.id.recommend, R.id.user_setting,
            R.id.commit_code_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.user_layout:
                // Wallet, collection, invite sharing and user info go through intercepterRouter,
                // while settings below uses plain router.
                RouterManager.intercepterRouter("userinfo", null, -1, getActivity());
                break;
            case R.id.my_wallet:
                RouterManager.intercepterRouter("waller", null, -1, getActivity());
                break;
            case R.id.user_my_collection:
                RouterManager.intercepterRouter("collect", null, -1, getActivity());
                break;
            case R.id.recommend:
                RouterManager.intercepterRouter("share_Home", null, -1, getActivity());
                break;
            case R.id.user_setting:
                RouterManager.router("setting", this);
                break;
            case R.id.commit_code_button:
                // Checks run in order: login first, then an empty field, then the send. Emptiness
                // is tested on the raw text, while the trimmed text is sent.
                if (!Hawk.contains("login")) {
                    Toasty.normal(getContext(), "尚未登录或登录已失效！", Toast.LENGTH_SHORT).show();
                    RouterManager.routerLogin(getContext(), 0);
                } else if (StringUtils.isEmpty(inviteCode.getText().toString())) {
                    Toasty.normal(getContext(), "邀请码不能为空！", Toast.LENGTH_SHORT).show();
                } else {
                    // The dialog is shown before the request; sendSuccess and sendError each
                    // dismiss it.
                    builder.show();
                    mPresenter.sendCode(inviteCode.getText().toString().trim());
                }
                break;
        }
    }

    @Override
    public void integralSuccess(IntegralUserInfoBean integralInfo) {
        // Coins come as a number and are turned into text; money is set as the string it arrives
        // as.
        goldNum.setText(String.valueOf(integralInfo.getData().getCoin()));
        moneyNum.setText(integralInfo.getData().getMoney());
        // The user's own invite code, which the invite screens show.
        AppContext.getApp().getConfData().put("code", integralInfo.getData().getCode());
    }

    @Override
    public void integralError(String msg) {
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void sendSuccess(String msg) {
        builder.dismiss();
        userInviteCode.setVisibility(View.GONE);
        UserInfoBean loginBean = Hawk.get("login");
        // Reads the code from the field, not from the reply, so this must run before the field is
        // cleared below. Sending needed login, so the stored login is expected to be present here.
        loginBean.setInviteCode(inviteCode.getText().toString().trim());
        // Both the conf value, which onResume reads, and the saved login are updated, so the entry
        // stays hidden on later resumes.
        AppContext.getApp().getConfData().put("inviteCode", loginBean.getInviteCode());
        Hawk.put("login", loginBean);
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
        // Cleared last, after the code has been copied out.
        inviteCode.setText("");
    }

    @Override
    public void sendError(String msg) {
        // On failure the entry and the typed code are kept, so the user can retry after the toast.
        builder.dismiss();
        Toasty.normal(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /** The rate and the adverts are not asked for on this tab. */
    @Override
    public void exchangerRateError() {
    }

    @Override
    public void exchangerRateSuccess(ExchangerRateBean bean) {
    }

    @Override
    public void setAdvList(List<LuckDrawAdvBean> advList) {
    }
}
