/*
 * Connects a TeleTextListActivity to the views of its layout. The constructor stores the activity,
 * then sets five fields by id and type from source. unbind clears those fields and the stored
 * activity, so the activity no longer points at those views.
 */
package com.ixnevex.cloud.webtv.yunshang.news.live.teletext;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.weavey.loading.lib.LoadingLayout;

/**
 * Binds the teletext list screen's loading layout, title, list, back button and refresh layout.
 */
public class TeleTextListActivity_ViewBinding<T extends TeleTextListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TeleTextListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.loadMask = Utils.findRequiredViewAsType(source, R.id.load_mask, "field 'loadMask'", LoadingLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // The back button is bound only as an ImageView; no click handling is attached here.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Only the first unbind succeeds; later calls throw because target was set to null at the end
    // of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadMask = null;
    target.mTitle = null;
    target.listview = null;
    target.backBtn = null;
    target.refresh = null;

    this.target = null;
  }
}
