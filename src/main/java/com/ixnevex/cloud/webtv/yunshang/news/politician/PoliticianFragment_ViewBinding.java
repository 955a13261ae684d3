/*
 * Binds PoliticianFragment's tab layout, vertical pager and loading layout by looking each one up
 * in the source view, failing at bind time through Utils.findRequiredViewAsType if a view is
 * missing or of the wrong type. unbind clears all three fields and the stored target, and throws
 * IllegalStateException if called again after clearing.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

public class PoliticianFragment_ViewBinding<T extends PoliticianFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PoliticianFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", VerticalTabLayout.class);
    target.verticalViewPager = Utils.findRequiredViewAsType(source, R.id.verticalviewpager, "field 'verticalViewPager'", VerticalViewPager.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tablayout = null;
    target.verticalViewPager = null;
    target.loadMask = null;

    this.target = null;
  }
}
