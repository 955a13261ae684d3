package com.ixnevex.cloud.webtv.yunshang.news.coupon.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;

/**
 * Fills the activity's four view fields and sends clicks on the search and clear buttons to
 * onViewClicked, then undoes all of it in unbind. The required-view lookups throw if an id is
 * missing from source. unbind can succeed only once.
 */
public class SearchGoodsActivity_ViewBinding<T extends SearchGoodsActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the clicked view so unbind can remove its listener later.
   */
  private View view2131296831;

  private View view2131296588;

  @UiThread
  public SearchGoodsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    target.mSearchbarlayout = Utils.findRequiredViewAsType(source, R.id.searchbarlayout, "field 'mSearchbarlayout'", RelativeLayout.class);
    target.mSecTabLayout = Utils.findRequiredViewAsType(source, R.id.sec_tabLayout, "field 'mSecTabLayout'", SlidingTabLayout.class);
    target.mSecShopViewPager = Utils.findRequiredViewAsType(source, R.id.sec_shop_viewPager, "field 'mSecShopViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.go_search, "method 'onViewClicked'");
    view2131296831 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is handled, so
    // a double tap does not start two searches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleartext, "method 'onViewClicked'");
    view2131296588 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchEdit = null;
    target.mSearchbarlayout = null;
    target.mSecTabLayout = null;
    target.mSecShopViewPager = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    view2131296831.setOnClickListener(null);
    view2131296831 = null;
    view2131296588.setOnClickListener(null);
    view2131296588 = null;

    this.target = null;
  }
}
