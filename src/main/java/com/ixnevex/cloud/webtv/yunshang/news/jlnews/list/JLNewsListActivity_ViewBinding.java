/*
 * Binds the list screen's two toolbar views, its title text and the toolbar itself, from the
 * source view into the target activity's fields, and unbind() clears both again. Both lookups are
 * required, so a missing or mistyped view throws at construction, and a second unbind() throws
 * because the target is already cleared.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;

public class JLNewsListActivity_ViewBinding<T extends JLNewsListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public JLNewsListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means this binding was already cleared by an earlier unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbarTitle = null;
    target.toolbarLayout = null;

    this.target = null;
  }
}
