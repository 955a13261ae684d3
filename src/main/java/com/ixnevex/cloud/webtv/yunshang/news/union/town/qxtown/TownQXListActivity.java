/*
 * Hosts the town list screen: it shows the title extra and places a TownQXListFragment, built from
 * the id extra with an empty title, in the container under the tag town_qx. add keeps a fragment
 * already registered under that tag instead of adding a duplicate, and hands it to
 * addOrShowFragment. That method hides the current fragment and shows the target, moving the user
 * visible hint between them; currentFragment is the state both methods share.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town.qxtown;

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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

@Route(value = "town_qx")
public class TownQXListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    //记录当前显示的Fragment
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_town_qx_list);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ButterKnife.bind(this);
        String title = getIntent().getStringExtra("title");
        String id = getIntent().getStringExtra("id");
        this.title.setText(title);
        // Each call builds a new fragment; when one already exists under town_qx, add discards
        // this one and keeps the existing fragment.
        add(TownQXListFragment.newInstance("", id), R.id.fragment_layout, "town_qx");
    }


    public void add(Fragment fragment, int containerViewId, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // A fragment restored under this tag takes the place of the argument, so this path does
        // not add a second one to the container.
        Fragment tempFragment = fragmentManager.findFragmentByTag(tag);
        if (tempFragment != null) {
            fragment = tempFragment;
        }

        // A freshly built fragment is not yet added, so only a found one takes this branch.
        if (fragment.isAdded()) {
            addOrShowFragment(fragmentTransaction, fragment, containerViewId, tag);
        } else {
            if (currentFragment != null && currentFragment.isAdded()) {
                fragmentTransaction.hide(currentFragment).add(containerViewId, fragment, tag).commit();
            } else {
                fragmentTransaction.add(containerViewId, fragment, tag).commit();
            }
            // currentFragment only tracks fragments added, shown or found restored here.
            currentFragment = fragment;
        }
    }

    /**
     * A restored fragment found while none is current becomes current. If the target is already
     * current, this does nothing.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int containerId, String tag) {
        // After recreation the restored fragment is already shown but nothing is current yet.
        if (currentFragment == null) {
            currentFragment = fragment;
        }
        if (currentFragment == fragment) {
            return;
        }

        // Reached only when the target differs from currentFragment; from add the target is always
        // already added, so the show branch is the one taken there.
        if (!fragment.isAdded()) {
            transaction.hide(currentFragment).add(containerId, fragment, tag).commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }

        // Moving the hint lets a lazily loading fragment such as TownQXListFragment start its load
        // once it is the shown one.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
