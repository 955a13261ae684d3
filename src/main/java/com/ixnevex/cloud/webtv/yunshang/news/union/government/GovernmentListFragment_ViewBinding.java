/*
 * Binds the five views of GovernmentListFragment's layout to its fields in the constructor and
 * sets them to null in unbind. Every lookup is required: if the layout lacks one of the ids, or
 * the view there has another type, construction fails with a message naming the field. A second
 * unbind throws, because target is cleared at the end of the first.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class GovernmentListFragment_ViewBinding<T extends GovernmentListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public GovernmentListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // The title view is bound even when the fragment later hides its bar, so mTitle is not null
    // after binding.
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recyclerView'", RecyclerView.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitle = null;
    target.refresh = null;
    target.loadMask = null;
    target.recyclerView = null;
    target.barlayout = null;

    this.target = null;
  }
}
