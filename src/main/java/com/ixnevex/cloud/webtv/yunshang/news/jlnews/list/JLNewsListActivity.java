/*
 * Shows the news list screen: it styles the status bar, puts the intent's "title" extra in the
 * toolbar, and places one list fragment for the intent's "type" extra in the fragment container.
 * add() reuses a fragment already registered under the tag, which happens when the activity is
 * recreated, so a second copy is not stacked on the first. currentFragment records which fragment
 * is showing, so a later switch can hide it and move the visible hint to the new one. The
 * toolbar's home button acts as back.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.list;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

@Route("jl_list")
public class JLNewsListActivity extends BaseActivity {
  @BindView(R.id.toolbar_title)
  TextView toolbarTitle;
  @BindView(R.id.toolbar_layout)
  Toolbar toolbarLayout;

  /**
   * Null until add() or addOrShowFragment() first sets it; after that it points at the fragment
   * last made visible.
   */
  private Fragment currentFragment;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_jlnews_list);
    ButterKnife.bind(this);
    // Light status bar icons need API 23, so older devices keep the default bar rather than white
    // icons on a white bar.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.WHITE);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    setSupportActionBar(toolbarLayout);
    String title = getIntent().getStringExtra("title");
    toolbarTitle.setText(title);
    // Without a "type" extra the list uses type 1; the tag is what lets add() find this fragment
    // again after recreation.
    add(JLNewsListFragment.newInstance(getIntent().getIntExtra("type", 1)),
        R.id.fragment_layout, "jlnews_list");
  }

  public void add(Fragment fragment, int id, String tag) {
    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // A fragment the manager already holds under this tag replaces the new instance passed in, so
    // the fresh one is dropped.
    Fragment target = fragmentManager.findFragmentByTag(tag);
    if (target != null) {
      fragment = target;
    }
    if (fragment.isAdded()) {
      addOrShowFragment(transaction, fragment, id, tag);
    } else {
      // Hiding the current fragment first keeps only the newly added one visible in the container.
      if (currentFragment != null && currentFragment.isAdded()) {
        transaction.hide(currentFragment).add(id, fragment, tag).commit();
      } else {
        transaction.add(id, fragment, tag).commit();
      }
      currentFragment = fragment;
    }
  }

  private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment,
                                 int id, String tag) {
    // After recreation the restored fragment is already shown but nothing is current yet.
    if (currentFragment == null)
      currentFragment = fragment;
    // Switching to the fragment that is already current needs no transaction.
    if (currentFragment == fragment)
      return;
    if (!fragment.isAdded()) {
      transaction.hide(currentFragment).add(id, fragment, tag).commit();
    } else {
      transaction.hide(currentFragment).show(fragment).commit();
    }
    // The visible hint moves from the old fragment to the new one so each can tell whether it is
    // the one on screen.
    currentFragment.setUserVisibleHint(false);
    currentFragment = fragment;
    currentFragment.setUserVisibleHint(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (android.R.id.home == item.getItemId()) {
      onBackPressed();
      return true;
    } else {
      return super.onOptionsItemSelected(item);
    }
  }
}
