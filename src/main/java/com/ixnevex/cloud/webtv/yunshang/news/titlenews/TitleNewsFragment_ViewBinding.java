/*
 * Butter Knife binding for TitleNewsFragment. The constructor finds six views under source and
 * stores each in a field of the target, and it fails if any required id is missing or has another
 * type. unbind sets those fields back to null and drops the target, so a second unbind throws.
 */
package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class TitleNewsFragment_ViewBinding<T extends TitleNewsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TitleNewsFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that exception's message.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.webLayout = Utils.findRequiredViewAsType(source, R.id.web_layout, "field 'webLayout'", LinearLayout.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind, since the target reference is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.back = null;
    target.mTitle = null;
    target.webLayout = null;
    target.barlayout = null;
    target.loadMask = null;
    target.shareBtn = null;

    // Clearing this reference lets the fragment be released and makes any later unbind hit the
    // check above.
    this.target = null;
  }
}
