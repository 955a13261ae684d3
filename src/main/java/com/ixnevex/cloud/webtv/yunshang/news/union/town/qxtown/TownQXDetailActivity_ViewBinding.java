/*
 * Connects TownQXDetailActivity to its layout. The constructor finds the cover, title, content and
 * back button in the source view, writes them into the activity and wires the button to
 * onViewClicked; unbind clears them. Each lookup is required, so the layout must hold every id
 * with a matching view type.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.view.ResizableImageView;

public class TownQXDetailActivity_ViewBinding<T extends TownQXDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296411;

  @UiThread
  public TownQXDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mCover = Utils.findRequiredViewAsType(source, R.id.cover, "field 'mCover'", ResizableImageView.class);
    target.townTitle = Utils.findRequiredViewAsType(source, R.id.town_title, "field 'townTitle'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'mContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'onViewClicked'");
    view2131296411 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCover = null;
    target.townTitle = null;
    target.mContent = null;

    view2131296411.setOnClickListener(null);
    view2131296411 = null;

    this.target = null;
  }
}
