/*
 * Wires a PlayerNewListFragment to its layout: the constructor finds each view in source, stores
 * it on the fragment and sends clicks on four views to the fragment's onclick, and unbind clears
 * those fields and listeners again. Construction must happen before the fragment reads those
 * fields, and unbind may run only once, since a second call throws.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.player.newlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

public class PlayerNewListFragment_ViewBinding<T extends PlayerNewListFragment> implements Unbinder {
  /**
   * Null once unbind has run, and the guard in unbind relies on that.
   */
  protected T target;

  /**
   * The click views are held here so unbind can detach their listeners; search has no fragment
   * field, so this is its only reference.
   */
  private View searchClickView;

  private View searchClearClickView;

  private View sorttextClickView;

  private View sortimgClickView;

  @UiThread
  public PlayerNewListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source lacks the id or the view is of another class, and the quoted
    // text names the field in that error.
    target.mPlayerListLoading = Utils.findRequiredViewAsType(source, R.id.player_list_loading, "field 'mPlayerListLoading'", LoadingLayout.class);
    target.mPlayerListRecyle = Utils.findRequiredViewAsType(source, R.id.player_list_recyle, "field 'mPlayerListRecyle'", RecyclerView.class);
    target.mPlayerListRefresh = Utils.findRequiredViewAsType(source, R.id.player_list_refresh, "field 'mPlayerListRefresh'", SmartRefreshLayout.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", RelativeLayout.class);
    target.votenum = Utils.findRequiredViewAsType(source, R.id.votenum, "field 'votenum'", TextView.class);
    target.participant = Utils.findRequiredViewAsType(source, R.id.participant, "field 'participant'", TextView.class);
    target.amountnum = Utils.findRequiredViewAsType(source, R.id.amountnum, "field 'amountnum'", TextView.class);
    target.edit_search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'edit_search'", EditText.class);
    // One lookup feeds both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.sorttext, "field 'sorttext' and method 'onclick'");
    target.sorttext = Utils.castView(view, R.id.sorttext, "field 'sorttext'", TextView.class);
    sorttextClickView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled,
    // so a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four views call the same onclick, so telling them apart is left to the fragment.
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sortimg, "field 'sortimg' and method 'onclick'");
    target.sortimg = Utils.castView(view, R.id.sortimg, "field 'sortimg'", ImageView.class);
    sortimgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_clear, "field 'search_clear' and method 'onclick'");
    target.search_clear = Utils.castView(view, R.id.search_clear, "field 'search_clear'", ImageView.class);
    searchClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "method 'onclick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  /**
   * CallSuper requires any overriding unbind to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the fragment from holding views of a layout it no longer shows.
    target.mPlayerListLoading = null;
    target.mPlayerListRecyle = null;
    target.mPlayerListRefresh = null;
    target.topLayout = null;
    target.votenum = null;
    target.participant = null;
    target.amountnum = null;
    target.edit_search = null;
    target.sorttext = null;
    target.sortimg = null;
    target.search_clear = null;

    // Detaching the listeners drops their hold on target, which each anonymous listener captures.
    sorttextClickView.setOnClickListener(null);
    sorttextClickView = null;
    sortimgClickView.setOnClickListener(null);
    sortimgClickView = null;
    searchClearClickView.setOnClickListener(null);
    searchClearClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;

    // Cleared last, so a second unbind stops at the check above instead of reaching the click
    // views already set to null.
    this.target = null;
  }
}
