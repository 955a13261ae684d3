/*
 * Binds the user-center fragment's views and click handlers from an inflated layout, then releases
 * them again. The constructor looks up each view by id in `source`, casts it to the fragment
 * field's type and stores it in that field. Eleven clickable views also get a debounced listener
 * that forwards every click to the single `target.onClick(View)`, so the fragment must branch on
 * the clicked view's id. Those clickable views are kept in private fields here, so that `unbind()`
 * can detach their listeners. `unbind()` must run at most once per binding, after the views are no
 * longer needed.
 */
package com.ixnevex.cloud.webtv.yunshang.user.old;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qinanyu.bannerview.view.SimpleBannerView;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;

/**
 * Typed on the fragment class or a subclass of it, so the bound fields and `onClick` are reachable
 * through `target` without a cast.
 */
public class UserCenterOldFragment_ViewBinding<T extends UserCenterOldFragment> implements Unbinder {
    /**
     * Set only by the constructor and cleared at the end of `unbind()`; a null value marks the
     * binding as already released.
     */
    protected T target;

    /**
     * Each of these eleven fields keeps a view whose click listener was set in the constructor, so
     * `unbind()` can remove that listener without another lookup.
     */
    private View userLayoutClick;
    private View userMyScoopClick;
    private View userScoopFollowClick;
    private View userMyCollectionClick;
    private View userMyActivityClick;
    private View userSettingClick;
    private View recommendClick;
    private View commitCodeButtonClick;
    private View userMyHomeClick;
    private View friendFansClick;
    private View toEditClick;

    /**
     * Must be called on the UI thread with the root view that holds every id named below. Each
     * "required" lookup fails with an exception if its id is absent, so a layout missing any of
     * these views stops binding at that point.
     */
    @UiThread
    public UserCenterOldFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // The quoted text only names the field in the error message that is raised when the view
        // is missing or has the wrong type.
        target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
        target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
        target.userTip = Utils.findRequiredViewAsType(source, R.id.user_tip, "field 'userTip'", TextView.class);
        // A clickable view is first looked up as a plain `View`, because the same instance is
        // needed both for the typed field and for attaching the listener.
        View viewuserLayout = Utils.findRequiredView(source, R.id.user_layout, "field 'userLayout' and method 'onClick'");
        // `castView` checks the view against `RelativeLayout` and fails with a message naming the
        // field if the layout declares another type.
        target.userLayout = Utils.castView(viewuserLayout, R.id.user_layout, "field 'userLayout'", RelativeLayout.class);
        // Kept so that `unbind()` can clear this view's listener later.
        userLayoutClick = viewuserLayout;
        // The debouncing listener drops a click that arrives while another debounced click is
        // still being handled, so a quick double tap reaches `onClick` once.
        viewuserLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewuserMyScoop = Utils.findRequiredView(source, R.id.user_my_scoop, "field 'userMyScoop' and method 'onClick'");
        target.userMyScoop = Utils.castView(viewuserMyScoop, R.id.user_my_scoop, "field 'userMyScoop'", RelativeLayout.class);
        userMyScoopClick = viewuserMyScoop;
        viewuserMyScoop.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewuserScoopFollow = Utils.findRequiredView(source, R.id.user_scoop_follow, "field 'userScoopFollow' and method 'onClick'");
        target.userScoopFollow = Utils.castView(viewuserScoopFollow, R.id.user_scoop_follow, "field 'userScoopFollow'", RelativeLayout.class);
        userScoopFollowClick = viewuserScoopFollow;
        viewuserScoopFollow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewuserMyCollection = Utils.findRequiredView(source, R.id.user_my_collection, "field 'userMyCollection' and method 'onClick'");
        target.userMyCollection = Utils.castView(viewuserMyCollection, R.id.user_my_collection, "field 'userMyCollection'", RelativeLayout.class);
        userMyCollectionClick = viewuserMyCollection;
        viewuserMyCollection.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewuserMyActivity = Utils.findRequiredView(source, R.id.user_my_activity, "field 'userMyActivity' and method 'onClick'");
        target.userMyActivity = Utils.castView(viewuserMyActivity, R.id.user_my_activity, "field 'userMyActivity'", RelativeLayout.class);
        userMyActivityClick = viewuserMyActivity;
        viewuserMyActivity.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewuserSetting = Utils.findRequiredView(source, R.id.user_setting, "field 'userSetting' and method 'onClick'");
        target.userSetting = Utils.castView(viewuserSetting, R.id.user_setting, "field 'userSetting'", RelativeLayout.class);
        userSettingClick = viewuserSetting;
        viewuserSetting.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View viewrecommend = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onClick'");
        target.recommend = Utils.castView(viewrecommend, R.id.recommend, "field 'recommend'", RelativeLayout.class);
        recommendClick = viewrecommend;
        viewrecommend.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The invite-code input only gets a field, not a listener; the entered text is read by
        // whatever handles the commit button's click.
        target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
        View viewcommitCodeButton = Utils.findRequiredView(source, R.id.commit_code_button, "field 'commitCodeButton' and method 'onClick'");
        target.commitCodeButton = Utils.castView(viewcommitCodeButton, R.id.commit_code_button, "field 'commitCodeButton'", TextView.class);
        commitCodeButtonClick = viewcommitCodeButton;
        viewcommitCodeButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.userMyScoopTxt = Utils.findRequiredViewAsType(source, R.id.user_my_scoop_txt, "field 'userMyScoopTxt'", TextView.class);
        target.userMyFollowTxt = Utils.findRequiredViewAsType(source, R.id.user_my_follow_txt, "field 'userMyFollowTxt'", TextView.class);
        View viewuserMyHome = Utils.findRequiredView(source, R.id.user_my_home, "field 'userMyHome' and method 'onClick'");
        target.userMyHome = Utils.castView(viewuserMyHome, R.id.user_my_home, "field 'userMyHome'", RelativeLayout.class);
        userMyHomeClick = viewuserMyHome;
        viewuserMyHome.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field name uses underscores (`friend_fans`), while the click-holder field is
        // `friendFansClick`. `unbind()` clears each one under its own name.
        View viewfriend_fans = Utils.findRequiredView(source, R.id.friend_fans, "field 'friend_fans' and method 'onClick'");
        target.friend_fans = Utils.castView(viewfriend_fans, R.id.friend_fans, "field 'friend_fans'", RelativeLayout.class);
        friendFansClick = viewfriend_fans;
        viewfriend_fans.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.checkoutNew = Utils.findRequiredViewAsType(source, R.id.checkoutNew, "field 'checkoutNew'", TextView.class);
        target.user_invite_code = Utils.findRequiredViewAsType(source, R.id.user_invite_code, "field 'user_invite_code'", LinearLayout.class);
        // Bound as a plain `View` with no type check, so any view type in the layout is accepted
        // for this id.
        target.fengexian = Utils.findRequiredView(source, R.id.fengexian, "field 'fengexian'");
        target.mAdvBanner = Utils.findRequiredViewAsType(source, R.id.adv_banner, "field 'mAdvBanner'", SimpleBannerView.class);
        target.advLayout = Utils.findRequiredViewAsType(source, R.id.adv_layout, "field 'advLayout'", LinearLayout.class);
        target.heshan_layout = Utils.findRequiredViewAsType(source, R.id.heshan_number_layout, "field 'heshan_layout'", LinearLayout.class);
        // This view only takes clicks: no fragment field receives it, so it is reachable only
        // through `toEditClick` and the `View` passed to `onClick`.
        View viewtoEdit = Utils.findRequiredView(source, R.id.to_edit, "method 'onClick'");
        toEditClick = viewtoEdit;
        viewtoEdit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the binding. It first clears the fragment's view fields so that the fragment no
     * longer holds the view tree, then detaches every click listener so that no view holds the
     * fragment through an anonymous listener.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call, or any call after `target` has been cleared, fails here instead of
        // dereferencing the null click fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Each field set in the constructor is reset here, so the fragment code must not touch
        // these views after unbinding.
        target.headIcon = null;
        target.userNickname = null;
        target.userTip = null;
        target.userLayout = null;
        target.userMyScoop = null;
        target.userScoopFollow = null;
        target.userMyCollection = null;
        target.userMyActivity = null;
        target.userSetting = null;
        target.recommend = null;
        target.inviteCode = null;
        target.commitCodeButton = null;
        target.scrollview = null;
        target.userMyScoopTxt = null;
        target.userMyFollowTxt = null;
        target.userMyHome = null;
        target.friend_fans = null;
        target.checkoutNew = null;
        target.user_invite_code = null;
        target.fengexian = null;
        target.mAdvBanner = null;
        target.advLayout = null;
        target.heshan_layout = null;

        // A click holder is nulled only after its listener is removed. Reversing each pair would
        // throw a `NullPointerException` on `setOnClickListener`.
        userLayoutClick.setOnClickListener(null);
        userLayoutClick = null;
        userMyScoopClick.setOnClickListener(null);
        userMyScoopClick = null;
        userScoopFollowClick.setOnClickListener(null);
        userScoopFollowClick = null;
        userMyCollectionClick.setOnClickListener(null);
        userMyCollectionClick = null;
        userMyActivityClick.setOnClickListener(null);
        userMyActivityClick = null;
        userSettingClick.setOnClickListener(null);
        userSettingClick = null;
        recommendClick.setOnClickListener(null);
        recommendClick = null;
        commitCodeButtonClick.setOnClickListener(null);
        commitCodeButtonClick = null;
        userMyHomeClick.setOnClickListener(null);
        userMyHomeClick = null;
        friendFansClick.setOnClickListener(null);
        friendFansClick = null;
        toEditClick.setOnClickListener(null);
        toEditClick = null;

        // Cleared last, so that the null check at the top of `unbind()` rejects any further call.
        this.target = null;
    }
}
