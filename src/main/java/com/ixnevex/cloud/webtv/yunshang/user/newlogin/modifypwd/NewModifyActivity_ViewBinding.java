/*
 * Wires NewModifyActivity's views for ButterKnife: three text fields and the captcha button are
 * looked up by ID into the activity's fields. One shared debouncing listener sends taps on the
 * back, captcha and confirm views to onClick with the tapped view, and onClick switches on its ID.
 * unbind nulls the fields and removes each listener, and it may run only once.
 */
package com.ixnevex.cloud.webtv.yunshang.user.newlogin.modifypwd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class NewModifyActivity_ViewBinding<T extends NewModifyActivity> implements Unbinder {
  protected T target;

  private View viewBack;
  private View viewGetcode;
  private View viewConfirm;

  @UiThread
  public NewModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.phononum = Utils.findRequiredViewAsType(source, R.id.phononum, "field 'phononum'", EditText.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.edipassword = Utils.findRequiredViewAsType(source, R.id.edipassword, "field 'edipassword'", EditText.class);
    // One listener serves all three views, and onClick tells them apart by view.getId().
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    view = Utils.findRequiredView(source, R.id.getcode, "field 'getcode' and method 'onClick'");
    // getcode is both a field and a click target, so the found view is also cast to TextView; a
    // view of another class fails here.
    target.getcode = Utils.castView(view, R.id.getcode, "field 'getcode'", TextView.class);
    viewGetcode = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(listener);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    viewConfirm = view;
    view.setOnClickListener(listener);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.phononum = null;
    target.code = null;
    target.getcode = null;
    target.edipassword = null;

    // Each stored view drops its listener so that no tap still calls into the activity after
    // unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewGetcode.setOnClickListener(null);
    viewGetcode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
