/*
 * Connects the fragment's three view fields to the views with matching ids in an inflated layout,
 * and clears them again on unbind. The constructor does all the lookups; unbind may be called only
 * once per instance.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

public class JLNewsListFragment_ViewBinding<T extends JLNewsListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public JLNewsListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the view is missing or of another type.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycleView = null;
    target.refreshLayout = null;
    target.loadMask = null;

    // Dropping the target marks this binding as used up.
    this.target = null;
  }
}
