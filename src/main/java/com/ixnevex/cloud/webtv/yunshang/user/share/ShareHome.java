/*
 * Hosts the share home page, which holds a two-tab pager with a teaching fragment and a friend
 * list, the user's avatar and invite code, and share buttons. Clicks on the page and in a
 * bottom-sheet dialog go to one UserShareUtil built in initview, or open the QR-code page through
 * the router. The dialog is created on first use and reused after that. onDestroy releases both
 * the dialog and the share helper.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.user.share.mview.ViewPagerForNS;
import com.ixnevex.cloud.webtv.yunshang.utils.ContextUtilts;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

/**
 * Opened through the router key "share_Home".
 */
@Route("share_Home")
public class ShareHome extends BaseActivity {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.viewPager)
    ViewPagerForNS viewPager;
    @BindView(R.id.share_code)
    TextView share_code;
    /**
     * Built in initview and shared by the page buttons and the dialog listener.
     */
    private UserShareUtil shareUtil;
    /**
     * Stays null until the invitation button is first pressed; after that, the same dialog is
     * shown again.
     */
    private BottomSheetDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_home);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // white status bar with dark icons
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        // The fragment order sets the tab order: index 0 is the teaching page and index 1 is the
        // friend list.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(TeachFragment.newInstance(""));
        fragmentList.add(FriendListFragment.newInstance());
        ShareVPAdapter adapter = new ShareVPAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // SlidingTabLayout takes its tabs from the pager's adapter, so setAdapter must run first.
        tablayout.setViewPager(viewPager);
        tablayout.setTextSelectColor(ContextCompat.getColor(ContextUtilts.getInstance().getmContext(), R.color.global_base_0));
        tablayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
        // getTitleView(0) only exists once setViewPager has built the tabs; this makes the first
        // tab's title bold.
        tablayout.getTitleView(0).getPaint().setFakeBoldText(true);
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.comment_head_default).
                transform(new GlideCircleTransform(this));
        Glide.with(this).load(headicon).apply(requestOptions).into(userImg);
        String code = (String) AppContext.getApp().getConValue("code");
        share_code.setText(code);
        // Unlike ShareFacingtwo, no image view is passed here, and the number is 50.
        shareUtil = new UserShareUtil(this, 50, null);
    }

    /**
     * One handler for all eight page buttons: share_facinttow opens the QR-code page through the
     * router, and nowInvitation opens the bottom sheet.
     */
    @OnClick({R.id.back, R.id.share_wechat, R.id.share_qq, R.id.share_circle, R.id.share_message, R.id.share_code_copy, R.id.share_facinttow, R.id.nowInvitation})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_wechat:
                shareUtil.share("WeiXin");
                break;
            case R.id.share_qq:
                shareUtil.share("QQ");
                break;
            case R.id.share_circle:
                shareUtil.share("Circle");
                break;
            case R.id.share_message:
                shareUtil.sendSMS();
                break;
            case R.id.share_code_copy:
                shareUtil.clipBoard();
                break;
            case R.id.share_facinttow:
                RouterManager.router("share_Facingtwo", this);
                break;
            case R.id.nowInvitation:
                showBottomDialog();
                break;
        }
    }

    private void showBottomDialog() {
        // The dialog, its inflated view and its listener are built only once; later calls just
        // show it again.
        if (dialog == null) {
            dialog = new BottomSheetDialog(this);
            // Inflated with no parent, because setContentView places it in the BottomSheetDialog's
            // own container.
            View dialogview = LayoutInflater.from(this).inflate(R.layout.share_home_dialoglayout, null);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These are the dialog's own ids. share_QZ exists only in this dialog, and
                    // cancle matches no case, so pressing it just closes the sheet.
                    switch (view.getId()) {
                        case R.id.share_friend_cicle:
                            shareUtil.share("Circle");
                            break;
                        case R.id.share_wechat:
                            shareUtil.share("WeiXin");
                            break;
                        case R.id.share_qq:
                            shareUtil.share("QQ");
                            break;
                        case R.id.share_message:
                            shareUtil.sendSMS();
                            break;
                        case R.id.share_facingtwo:
                            RouterManager.router("share_Facingtwo", ShareHome.this);
                            break;
                        case R.id.share_QZ:
                            shareUtil.share("QZ");
                            break;
                    }
                    // Every dialog button, including cancle, closes the sheet after its action.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            };
            dialogview.findViewById(R.id.share_friend_cicle).setOnClickListener(onClickListener);
            dialogview.findViewById(R.id.share_wechat).setOnClickListener(onClickListener);
            dialogview.findViewById(R.id.share_facingtwo).setOnClickListener(onClickListener);
            dialogview.findViewById(R.id.share_message).setOnClickListener(onClickListener);
            dialogview.findViewById(R.id.share_QZ).setOnClickListener(onClickListener);
            dialogview.findViewById(R.id.share_qq).setOnClickListener(onClickListener);
            dialogview.findViewById(R.id.cancle).setOnClickListener(onClickListener);
            dialog.setContentView(dialogview);
        }
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing at destroy time would outlive its window, so it is dismissed
        // first; dialog is null if the sheet was never opened.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        shareUtil.onDestroy();
        super.onDestroy();
    }
}
