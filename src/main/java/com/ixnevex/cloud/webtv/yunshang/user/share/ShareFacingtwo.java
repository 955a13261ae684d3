/*
 * Shows the signed-in user's avatar, nickname and invite code on a QR-code page and sends the
 * share buttons to UserShareUtil. onCreate sets the layout, binds the views, then fills them from
 * app-wide config values. onDestroy releases the share helper.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideCircleTransform;

/**
 * Reached through the router key "share_Facingtwo", which ShareHome uses to open this page.
 */
@Route("share_Facingtwo")
public class ShareFacingtwo extends BaseActivity {

    @BindView(R.id.userImg)
    ImageView userImg;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.describe2)
    TextView describe2;
    @BindView(R.id.qrimg)
    ImageView qrimg;
    @BindView(R.id.share_code)
    TextView share_code;
    /**
     * Created in initview with the qrimg view and the value 200, where ShareHome passes 50 and no
     * view. onDestroy calls it without a null check, so it must exist by then.
     */
    private UserShareUtil shareUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_qrcode);
        // The light-status-bar flag needs API 23, so older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // white status bar with dark icons
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must follow setContentView so the views exist, and initview must follow binding
        // because it writes to the bound fields.
        ButterKnife.bind(this);
        initview();
    }

    private void initview() {
        describe2.setText("立刻扫码，我在"+getString(R.string.app_name)+"等你");
        String headicon = (String) AppContext.getApp().getConValue("headicon");
        // The avatar is cropped and drawn as a circle; if loading fails, the default comment head
        // image is shown instead.
        RequestOptions requestOptions = new RequestOptions().centerCrop().error(R.drawable.comment_head_default).
                transform(new GlideCircleTransform(this));
        Glide.with(this).load(headicon).apply(requestOptions).into(userImg);
        String code = (String) AppContext.getApp().getConValue("code");
        share_code.setText(code);
        String nickName = (String) AppContext.getApp().getConValue("nickName");
        username.setText(nickName);
        shareUtil = new UserShareUtil(this,200,qrimg);
    }

    @OnClick({R.id.back, R.id.share_wechat, R.id.share_qq, R.id.share_circle, R.id.share_message, R.id.share_code_copy})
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
        }
    }

    @Override
    protected void onDestroy() {
        // The share helper is released before the activity's own teardown runs.
        shareUtil.onDestroy();
        super.onDestroy();
    }
}
