/*
 * Hosts a single TitleNewsFragment built from the intent's title, url, id and logo extras, placed
 * in the fragment_layout container under the tag "title". On Android M and above it also gives the
 * window a white status bar with dark icons. The activity registers with the event bus in onCreate
 * and unregisters in onDestroy, so a finishActivity event, such as the one the fragment's back
 * button posts, closes it. add reuses a fragment the manager already holds under the same tag
 * instead of adding a second copy. currentFragment records which fragment is showing so that a
 * later add can hide it.
 */
package com.ixnevex.cloud.webtv.yunshang.news.titlenews;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route("news_title")
public class TitleNewsActivity extends BaseActivity implements TitleNewsContract.TitleNewsView {

    /**
     * Last fragment added or shown; null until the first add, and the one hidden when a different
     * fragment is added.
     */
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_title);
        // The light-status-bar flag needs API 23, so below M the default status bar is kept.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            View decor = getWindow().getDecorView();
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        BusFactory.getBus().register(this);
        // A missing extra arrives as null; with no title the fragment hides its title bar.
        Fragment fragment = TitleNewsFragment.newInstance(getIntent().getStringExtra("title"), getIntent().getStringExtra("url"), getIntent().getStringExtra("id"), getIntent().getStringExtra("logo"));
        add(fragment, R.id.fragment_layout, "title");
    }

    /**
     * After recreation the manager has already restored the "title" fragment, so the lookup finds
     * it and the new instance is dropped. Being added, it then goes to addOrShowFragment instead
     * of being added again. On a first launch nothing is found and the new fragment is added.
     */
    public void add(Fragment from, int container, String name) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = supportFragmentManager.beginTransaction();//开启一个事务
        Fragment to = supportFragmentManager.findFragmentByTag(name);//通过tag找到fragment
        if (to != null) {
            from = to;
        }
        if (from.isAdded()) {//判断这个fragment是否被add过
            addOrShowFragment(ft, from, container, name);//直接进去就显示
        } else {
            // On the first call currentFragment is null, so the fragment is only added.
            if (currentFragment != null && currentFragment.isAdded()) {
                ft.hide(currentFragment).add(container, from, name).commit();
            } else {
                ft.add(container, from, name).commit();
            }
            currentFragment = from;
        }
    }

    /**
     * MAIN delivery runs finish on the UI thread whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(Event.finishActivity item) {
        if (item != null) {
            finish();
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction, Fragment from, int container, String name) {
        // After recreation the restored fragment is already shown but nothing is current yet.
        if (currentFragment == null) {
            currentFragment = from;
        }
        if (currentFragment == from) {//如果当前的fragment就是显示的Fragment中的一个那么就不作处理
            return;
        }
        if (!from.isAdded()) { // 如果当前的fragment没被add过
            transaction.hide(currentFragment).add(container, from, name).commit();//隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(currentFragment).show(from).commit();
        }
        // Swapping the visibility hints lets TitleNewsFragment pause the hidden WebView and lazily
        // load and resume the shown one.
        currentFragment.setUserVisibleHint(false);
        currentFragment = from;
        currentFragment.setUserVisibleHint(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusFactory.getBus().unregister(this);
    }


}
