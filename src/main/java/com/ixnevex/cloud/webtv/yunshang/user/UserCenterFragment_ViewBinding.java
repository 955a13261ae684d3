/*
 * Wires UserCenterFragment to its inflated layout. The constructor assigns seven view fields and
 * gives the six clickable views one shared listener that forwards to the fragment's onClick;
 * unbind undoes both. A missing id or wrong view type makes the constructor throw, and a second
 * unbind throws IllegalStateException.
 */
package com.ixnevex.cloud.webtv.yunshang.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.CircleImageView;

public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  private static final int[] CLICKS = {R.id.user_layout, R.id.my_wallet, R.id.user_my_collection,
      R.id.recommend, R.id.user_setting, R.id.commit_code_button};

  protected T target;

  private View[] clickViews = new View[CLICKS.length];

  @UiThread
  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.headIcon = Utils.findRequiredViewAsType(source, R.id.head_icon, "field 'headIcon'", CircleImageView.class);
    target.userNickname = Utils.findRequiredViewAsType(source, R.id.user_nickname, "field 'userNickname'", TextView.class);
    target.userTip = Utils.findRequiredViewAsType(source, R.id.user_tip, "field 'userTip'", TextView.class);
    target.goldNum = Utils.findRequiredViewAsType(source, R.id.gold_num, "field 'goldNum'", TextView.class);
    target.moneyNum = Utils.findRequiredViewAsType(source, R.id.money_num, "field 'moneyNum'", TextView.class);
    target.userInviteCode = Utils.findRequiredViewAsType(source, R.id.user_invite_code, "field 'userInviteCode'", LinearLayout.class);
    target.inviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'inviteCode'", EditText.class);
    // Butterknife's debouncing listener drops a click that comes right after another, so a quick
    // double tap does not reach onClick twice.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    for (int i = 0; i < CLICKS.length; i++) {
      // Throws if an id is absent, naming method 'onClick' in the message.
      clickViews[i] = Utils.findRequiredView(source, CLICKS[i], "method 'onClick'");
      clickViews[i].setOnClickListener(listener);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.headIcon = null;
    target.userNickname = null;
    target.userTip = null;
    target.goldNum = null;
    target.moneyNum = null;
    target.userInviteCode = null;
    target.inviteCode = null;

    // Removing the listeners releases the target that the shared listener captured, not only the
    // fields.
    for (int i = 0; i < clickViews.length; i++) {
      clickViews[i].setOnClickListener(null);
      clickViews[i] = null;
    }

    // A null target marks the binding as cleared for the check above.
    this.target = null;
  }
}
