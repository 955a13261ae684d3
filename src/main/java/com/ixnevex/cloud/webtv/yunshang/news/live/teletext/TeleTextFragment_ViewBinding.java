/*
 * Assigns a TeleTextFragment's loading mask, title, list, refresh layout and bar layout from its
 * root view by id, and unbind sets them back to null. The target is kept only between the two
 * calls; after unbind this object holds no reference to the fragment.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds the teletext list tab's loading layout, title bar, list and refresh layout from its view.
 */
public class TeleTextFragment_ViewBinding<T extends TeleTextFragment> implements Unbinder {
  protected T target;

  @UiThread
  public TeleTextFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Lookups run in field order. A missing or mistyped view stops binding at that field with an
    // exception whose message carries the quoted field name.
    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.barlayout = Utils.findRequiredViewAsType(source, R.id.barlayout, "field 'barlayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Unbinding twice is an error, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMask = null;
    target.mTitle = null;
    target.listview = null;
    target.refresh = null;
    target.barlayout = null;

    this.target = null;
  }
}
