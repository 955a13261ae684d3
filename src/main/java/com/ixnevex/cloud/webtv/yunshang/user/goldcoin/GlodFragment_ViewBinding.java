/*
 * Wires GlodFragment's views for ButterKnife: the constructor fills four fields from the given
 * root view by ID, and unbind sets them back to null. No click listeners are bound, so unbind has
 * only fields to clear. A second unbind throws because target is already null.
 */
package com.ixnevex.cloud.webtv.yunshang.user.goldcoin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class GlodFragment_ViewBinding<T extends GlodFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GlodFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, so a missing ID or a view of another class stops the binding here.
    target.glodform = Utils.findRequiredViewAsType(source, R.id.glodform, "field 'glodform'", GlodForm.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadingMask = Utils.findRequiredViewAsType(source, R.id.loading_mask, "field 'loadingMask'", LoadingLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.glodform = null;
    target.recyclerView = null;
    target.refresh = null;
    target.loadingMask = null;

    this.target = null;
  }
}
