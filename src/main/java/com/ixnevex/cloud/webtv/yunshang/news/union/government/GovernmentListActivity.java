/*
 * Hosts one government-account list inside a screen that has a title bar and a fragment container.
 * onCreate styles the status bar, binds views, reads "sectionId" and "title" from the launching
 * intent, and hands the section to a GovernmentListFragment through add. add and addOrShowFragment
 * share currentFragment, which records the fragment now shown in the container, so a later switch
 * hides the old one before showing the new one. Resume and pause report page time to two analytics
 * libraries under one page name.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.government;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mobstat.StatService;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 政务号列表
 */
@Route("gov")
public class GovernmentListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;

    /**
     * The fragment now visible in the container. It is null until the first add, or until
     * addOrShowFragment adopts a restored fragment.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_gov);
        // A light status bar with dark icons needs API 23, so on older devices the system's
        // default status bar colors stay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        ButterKnife.bind(this);
        String sectionId = getIntent().getStringExtra("sectionId");
        String titleString = getIntent().getStringExtra("title");
        title.setText(titleString);
        // The title passed here is empty, so the fragment hides its own bar and only this
        // activity's title shows. The tag "gov" lets add find a fragment restored after recreation
        // instead of stacking a second one.
        add(GovernmentListFragment.newInstance("", sectionId), R.id.fragment_layout, "gov");
    }

    /**
     * 初始化子Fragment
     *
     * @param fragment
     * @param id
     * @param tag
     */
    public void add(Fragment fragment, @IdRes int id, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Prefer a fragment already registered under the tag. After recreation the manager
        // restores "gov", so the new instance built in onCreate is dropped and the restored one,
        // already added, goes through addOrShowFragment.
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            fragment = existing;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(fragmentTransaction, fragment, id, tag);
        } else {
            // Hide the previous fragment first so that only one child is visible in the container.
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(id, fragment, tag).commit();
            } else {
                fragmentTransaction.add(id, fragment, tag).commit();
            }
            currentFragment = fragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment, @IdRes int id, String tag) {
        // After recreation the restored fragment is already shown but nothing is current yet.
        if (currentFragment == null)
            currentFragment = fragment;
        // Nothing to do when the requested fragment is already the one shown. In the restored case
        // this returns right after adoption, without committing the transaction.
        if (currentFragment == fragment) return;
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(id, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // Flipping the visibility hints drives the fragments' lazy loading: GovernmentListFragment
        // sends its first request when its hint turns true.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatService.onResume(this);
        // The start and end calls must use the same page name, "政务", so each library can pair them
        // and compute time on the page.
        StatService.onPageStart(this, "政务");
        MobclickAgent.onPageStart("政务");
        MobclickAgent.onResume(this);  //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "政务");
        MobclickAgent.onPageEnd("政务");
        MobclickAgent.onPause(this);
    }
}
