/*
 * Hosts the city screen: on create it makes the status bar white with dark icons on API 23 and
 * later, shows the intent's "title" extra (or a fixed default when it is empty), and places a
 * CityFragment in the fragment_layout container under the tag "city". add and addOrShowFragment
 * share currentFragment, the fragment last shown, so that a later call can hide it before adding
 * or showing another. The back button finishes the activity.
 */
package com.ixnevex.cloud.webtv.yunshang.city;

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
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

/**
 * 城事
 */
@Route("city")
public class CityActivity extends BaseActivity {
    /**
     * The fragment last made visible in the container; null until add first runs, and read by add
     * and addOrShowFragment to know what to hide.
     */
    private Fragment currentFragment;

    @BindView(R.id.title)
    TextView mTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Window window = this.getWindow();
            // 设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            // 状态栏字体变为黑色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        String title = getIntent().getStringExtra("title");
        mTitle.setText(StringUtils.isEmpty(title) ? "城事" : title);

        // Because add looks the tag up first, a fragment restored under "city" after recreation is
        // reused and the new instance is not added.
        add(CityFragment.newInstance(), R.id.fragment_layout, "city");
    }

    /**
     * 添加或显示 fragment
     *
     * @param fragment
     */
    public void add(Fragment fragment, int container, String tag) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // Looking the tag up first means repeated calls with the same tag reuse one fragment
        // instead of stacking duplicates in the container.
        Fragment existingFragment = manager.findFragmentByTag(tag);
        Fragment fragmentRequest = existingFragment != null ? existingFragment : fragment;
        // After recreation the restored fragment is the one shown, so it becomes the current one.
        if (currentFragment == null) {
            currentFragment = existingFragment;
        }
        // A fragment already in the manager is only switched to; otherwise it is added in a new
        // transaction.
        if (fragmentRequest.isAdded()) {
            addOrShowFragment(transaction, fragmentRequest, container, tag);
        } else {
            // On the first call nothing is shown yet, so there is nothing to hide; otherwise the
            // attached current fragment is hidden so two fragments do not overlap.
            if (currentFragment == null || !currentFragment.isAdded()) {
                transaction.add(container, fragmentRequest, tag).commit();
            } else {
                transaction.hide(currentFragment).add(container, fragmentRequest, tag).commit();
            }
            currentFragment = fragmentRequest;
        }
    }

    /**
     * Returns at once when the fragment is already current, so showing the visible fragment again
     * commits nothing; otherwise it hides the current one and adds or shows the target in one
     * commit.
     */
    private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int container, String tag) {
        if (currentFragment == fragment) {
            return;
        }
        if (!fragment.isAdded()) {  // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.hide(currentFragment)
                    .add(container, fragment, tag)
                    .commit();
        } else {
            transaction
                    .hide(currentFragment)
                    .show(fragment)
                    .commit();
        }
        // The user-visible hint moves with the switch, so fragments that check it can tell which
        // one is on screen.
        currentFragment.setUserVisibleHint(false);
        currentFragment = fragment;
        currentFragment.setUserVisibleHint(true);
    }

    @OnClick(R.id.back_btn)
    public void onViewClicked() {
        finish();
    }
}
