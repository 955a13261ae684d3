/*
 * Shows a titled town screen. On API 23 and above it paints the status bar white with dark icons,
 * then sets the header from the "title" extra. It places a Town3ListFragment built from the
 * "sectionId" extra into R.id.fragment_layout under the tag "town". add and addOrShowFragment
 * track the one visible fragment in currentFragment and reuse any fragment already registered
 * under that tag. The back button finishes the activity, and onResume and onPause pair "乡镇" page
 * events for both analytics services.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.town;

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

import com.baidu.mobstat.StatService;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

@Route("union_town3")
public class Town3ListActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    private Fragment currentFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_town3);
        //白色状态栏，深色状态栏图标
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            // setStatusBarColor only takes effect when the window draws system bar backgrounds,
            // and the light-status-bar flag exists only from API 23, hence the version check
            // around all three calls.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Binding must come after setContentView because it looks the views up in the inflated
        // layout; title stays null before this line.
        ButterKnife.bind(this);
        String sectionId = getIntent().getStringExtra("sectionId");
        String titleText = getIntent().getStringExtra("title");
        title.setText(titleText);
        add(Town3ListFragment.newInstance("", sectionId), R.id.fragment_layout, "town");

    }


    /**
     * A fragment already registered under the tag, for example one restored after recreation,
     * takes the place of the passed one, so the new instance is dropped instead of added as a
     * second copy. Commits are scheduled rather than run at once, so isAdded stays false until the
     * transaction executes.
     */
    public void add(Fragment fragment, final int id, String name){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment f = fm.findFragmentByTag(name);
        if (f != null) {
            fragment = f;
        }
        if (fragment.isAdded()) {
            addOrShowFragment(ft, fragment,id,name);
        } else {
            // Hiding the previous fragment in the same transaction leaves only the new one visible
            // in the container.
            if(currentFragment != null && currentFragment.isAdded()){
                ft.hide(currentFragment).add(id, fragment, name).commit();
            }else{
                ft.add(id, fragment, name).commit();
            }
            currentFragment = fragment;
        }
    }

    private void addOrShowFragment(FragmentTransaction transaction,
                                   Fragment fragment,int id,String name) {
        // After recreation the restored fragment is already shown but nothing is current yet.
        if (currentFragment == null)
            currentFragment = fragment;
        if (currentFragment == fragment)
            return;
        if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
            transaction.hide(currentFragment).add(id, fragment,name)
                    .commit();
        } else {
            transaction.hide(currentFragment).show(fragment).commit();
        }
        // The hints are flipped after the commit call so the outgoing fragment learns it is hidden
        // and the incoming one that it is visible.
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
        StatService.onPageStart(this, "乡镇");
        MobclickAgent.onPageStart("乡镇");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "乡镇");
        MobclickAgent.onPageEnd("乡镇");
        MobclickAgent.onPause(this);
    }
}
