/*
 * A bottom-sheet popup that offers sharing to four channels, an optional tool row (text size and
 * collect) and an optional feedback row, plus a config-gated banner ad. Each constructor stores
 * the share data in fields and then calls bindEvent, which wires every button to onClick and shows
 * or hides the optional rows; only the nine-argument constructor turns the tool row on, and only
 * the two constructors taking hasFeedback can turn the feedback row on. onClick always dismisses
 * first, then hands share buttons to ShareUtils, tool buttons to the ShareToolListener set through
 * setToolListener, and feedback buttons to a login check followed by a route to the complaint
 * page.
 */
package com.ixnevex.cloud.webtv.yunshang.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.ad4.quad.biyi.QUAD;
import cn.com.ad4.quad.listener.QuadBannerAdLoadListener;
import cn.com.ad4.quad.loader.QuadBannerAdLoader;
import cn.com.ad4.quad.view.QuadBannerAd;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.ShareUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.taobao.applink.util.TBAppLinkUtil;

import razerdp.basepopup.BasePopupWindow;

public class MShareBoard extends BasePopupWindow implements View.OnClickListener {

    private Activity activity;
    /**
     * Has no initializer on purpose: if the base constructor fills it through onCreatePopupView,
     * an initializer here would run after super() returns and reset it to null, so bindEvent would
     * skip all wiring.
     */
    private View popupView;
    /**
     * mPid is the ad placement id given to the banner loader; the other four go to ShareUtils and
     * the complaint route.
     */
    private String mNewsId, mTitle, mImg, mDes, mPid;
    private int mType;
    /**
     * These initializers run after super() returns and before the constructor body, so only the
     * nine-argument constructor can make them true.
     */
    private boolean hasCollection = false, isCollected = false;
    /**
     * Must be set before a text-size or collect button is clicked, because onClick calls it
     * without a null check.
     */
    private ShareToolListener toolListener;

    public MShareBoard(
            Activity context,
            String newsId,
            String title,
            String img,
            String des,
            int type,
            String pid,
            boolean hasFeedback) {
        super(context);
        this.activity = context;
        mNewsId = newsId;
        mTitle = title;
        mImg = img;
        mDes = des;
        mType = type;
        mPid = pid;
        // Runs after super(context), so the views it looks up must already exist by then; tools
        // off, feedback row as requested.
        bindEvent(false, hasFeedback);
    }

    public MShareBoard(
            Activity context,
            String newsId,
            String title,
            String img,
            String des,
            int type,
            boolean hasFeedback) {
        super(context);
        this.activity = context;
        mNewsId = newsId;
        mTitle = title;
        mImg = img;
        mDes = des;
        mType = type;
        // Same as the constructor above except mPid stays null.
        bindEvent(false, hasFeedback);
    }

    public MShareBoard(Activity context, String id, String title, String img, String text, String pid, int type) {
        super(context);
        activity = context;
        mNewsId = id;
        mTitle = title;
        mImg = img;
        mDes = text;
        mPid = pid;
        mType = type;
        // Neither the tool row nor the feedback row is shown.
        bindEvent(false, false);
    }

    public MShareBoard(
            Activity context,
            String id,
            String title,
            String img,
            String text,
            String pid,
            int type,
            boolean hasCollection,
            boolean isCollected) {
        super(context);
        activity = context;
        mNewsId = id;
        mTitle = title;
        mImg = img;
        mDes = text;
        mPid = pid;
        mType = type;
        this.hasCollection = hasCollection;
        this.isCollected = isCollected;
        // The only path that shows the tool row; feedback stays hidden.
        bindEvent(true, false);
    }

    public void setToolListener(ShareToolListener toolListener) {
        this.toolListener = toolListener;
    }

    @Override
    protected Animation initShowAnimation() {
        // Slides the panel up from one parent height below its place to its resting place over 500
        // ms.
        return getTranslateVerticalAnimation(1, 0, 500);
    }

    @Override
    protected Animation initExitAnimation() {
        // The reverse: from its place down by one parent height.
        return getTranslateVerticalAnimation(0, 1, 500);
    }

    @Override
    public View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @SuppressLint("InflateParams")
    @Override
    public View onCreatePopupView() {
        popupView = LayoutInflater.from(getContext()).inflate(R.layout.shareboard_popup, null);
        return popupView;
    }

    @Override
    public View initAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent(boolean isTool, boolean hasFeedback) {
        // If the popup view was not created yet, nothing is wired and no row visibility is set, so
        // every button stays inert.
        if (popupView != null) {
            popupView.findViewById(R.id.share_qq).setOnClickListener(this);
            popupView.findViewById(R.id.share_wechat).setOnClickListener(this);
            popupView.findViewById(R.id.share_circle).setOnClickListener(this);
            popupView.findViewById(R.id.share_link).setOnClickListener(this);
            popupView.findViewById(R.id.share_text).setOnClickListener(this);
            popupView.findViewById(R.id.share_collect).setOnClickListener(this);
            popupView.findViewById(R.id.share_feedback).setOnClickListener(this);
            popupView.findViewById(R.id.share_feedback_two).setOnClickListener(this);
            popupView.findViewById(R.id.cancel).setOnClickListener(this);
            // This cast assumes the application object is an AppContext and that "otherAdv" maps
            // to a String. A missing key counts as no ad, because the call is made on the literal.
            String isOpenOtherAdv = (String) ((AppContext) TBAppLinkUtil.getApplication()).getConfData().get("otherAdv");
            // The ad loads only when the config value is exactly the string "1".
            if ("1".equals(isOpenOtherAdv)) {
                RelativeLayout bottomAdv = popupView.findViewById(R.id.adv_layout);
                // mPid is passed as given. The constructor that never sets it leaves it null, so
                // the loader is asked for an ad with a null id.
                QuadBannerAdLoader quadBannerAdLoader = QUAD.getBannerAdLoader(activity, mPid, new QuadBannerAdLoadListener() {
                    @Override
                    public void onAdReady(QuadBannerAd quadBannerAd) {
                        // Clearing first keeps at most one banner in the layout if the callback
                        // fires more than once.
                        bottomAdv.removeAllViews();
                        bottomAdv.addView(quadBannerAd);
                    }

                    @Override
                    public void onAdFailed(int code, String message) {
                        Log.e("adv", "code:" + code + "," + message);
                    }

                    @Override
                    public void onAdClick() {

                    }

                    @Override
                    public void onAdShowed() {

                    }
                });
                // A null loader means no ad request is made; the rest of the setup goes on
                // regardless.
                if (quadBannerAdLoader != null) {
                    quadBannerAdLoader.loadAds();
                }
            }
            if (isTool) {
                popupView.findViewById(R.id.tool_layout).setVisibility(View.VISIBLE);
                TextView collectTool = popupView.findViewById(R.id.share_collect);
                // With collection enabled, the collect button replaces index_tv; its label and
                // icon reflect isCollected as given at construction, since nothing here updates it
                // after a toggle.
                if (hasCollection) {
                    if (isCollected) {
                        collectTool.setText("已收藏");
                        collectTool.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.share_collect_on_icon), null, null);
                    } else {
                        collectTool.setText("收藏");
                        collectTool.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(getContext(), R.drawable.share_collect_off_icon), null, null);
                    }
                    collectTool.setVisibility(View.VISIBLE);
                    popupView.findViewById(R.id.index_tv).setVisibility(View.GONE);
                } else {
                    collectTool.setVisibility(View.GONE);
                    popupView.findViewById(R.id.index_tv).setVisibility(View.VISIBLE);
                }
            } else {
                popupView.findViewById(R.id.tool_layout).setVisibility(View.GONE);
            }
            // The feedback row holds both feedback buttons, so both are shown or hidden together.
            if (hasFeedback) {
                popupView.findViewById(R.id.feedback_layout).setVisibility(View.VISIBLE);
            } else {
                popupView.findViewById(R.id.feedback_layout).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the switch means every button, including unknown ids, closes the
        // popup.
        dismiss();
        switch (view.getId()) {
            case R.id.share_qq:
                // The first argument selects the channel; the four share cases differ only in that
                // string.
                ShareUtils.getInstance().goSingleShare("QQ", mNewsId, mType, mDes, mTitle, mImg, activity);
                break;
            case R.id.share_wechat:
                ShareUtils.getInstance().goSingleShare("WeiXin", mNewsId, mType, mDes, mTitle, mImg, activity);
                break;
            case R.id.share_circle:
                ShareUtils.getInstance().goSingleShare("Circle", mNewsId, mType, mDes, mTitle, mImg, activity);
                break;
            case R.id.share_link:
                ShareUtils.getInstance().goSingleShare("Link", mNewsId, mType, mDes, mTitle, mImg, activity);
                break;
            case R.id.share_text:
                toolListener.textSizeChange();
                break;
            case R.id.share_collect:
                // A non-empty stored user name is taken as logged in; otherwise the click goes to
                // the login page instead of the listener.
                String value = (String) AppContext.getApp().getConValue("userName");
                if (StringUtils.isNotEmpty(value)) {
                    // Passes the state captured at construction, so the listener decides whether
                    // this click collects or uncollects, e.g. true means the item was already
                    // collected.
                    toolListener.collectChange(isCollected);
                } else {
                    RouterManager.routerLogin(getContext(), 0);
                }
                break;
            case R.id.share_feedback:
                // The login result arrives in the callback; error is ignored, so a failed check
                // does nothing after the popup has closed.
                LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
                    @Override
                    public void error(String stateMessage) {

                    }

                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            // Opens the complaint page with the item's title, id and type.
                            Router.build("news_complain")
                                    .with("title", mTitle)
                                    .with("id", mNewsId)
                                    .with("type", mType)
                                    .go(activity);
                        } else {
                            RouterManager.routerLogin(activity, 0);
                        }
                    }
                });
                break;
            // Does exactly what share_feedback does; the two ids reach the same route.
            case R.id.share_feedback_two:
                LoginUtils.checkLogin(activity, new LoginUtils.LoginCallBack() {
                    @Override
                    public void error(String stateMessage) {

                    }

                    @Override
                    public void login(boolean isLogin) {
                        if (isLogin) {
                            Router.build("news_complain")
                                    .with("title", mTitle)
                                    .with("id", mNewsId)
                                    .with("type", mType)
                                    .go(activity);
                        } else {
                            RouterManager.routerLogin(activity, 0);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Only the Y axis moves; both values are fractions of the parent's height, so 1 means one full
     * parent height below the view's laid-out position.
     */
    private static Animation getTranslateVerticalAnimation(float fromY, float toY, int duration) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0
                , Animation.RELATIVE_TO_PARENT, fromY, Animation.RELATIVE_TO_PARENT, toY);
        animation.setDuration(duration);
        return animation;

    }


    /**
     * Implemented by the host screen to react to the tool row, since this popup does not change
     * text size or collection state itself.
     */
    public interface ShareToolListener {
        void textSizeChange();

        void collectChange(boolean isCollect);
    }

}
