/*
 * Hosts the politician screen: it tints the status bar, shows the title passed in the launching
 * intent, and places one PoliticianFragment in the fragment container. add and addOrShowFragment
 * share currentFragment, so showing a fragment hides whichever one was current. A fragment already
 * registered under the same tag is reused instead of adding a duplicate.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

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

@Route("politician")
public class PoliticianActivity extends BaseActivity {

	/**
	 * The fragment currently visible in the container; null until the first add and again after
	 * the activity is recreated.
	 */
	private Fragment currentFragment;

	@BindView(R.id.title)
	TextView title;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_politician);
		ButterKnife.bind(this);

		// The status bar is only coloured on API 23 (M) and later; older devices keep the theme's
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			Window window = getWindow();
			window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
			window.setStatusBarColor(getResources().getColor(R.color.global_base));
			window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
		}

		title.setText(getIntent().getStringExtra("title"));

		add(PoliticianFragment.newInstance(), R.id.fragment_layout, "politician");
	}

	public void add(Fragment fragment, int resId, String tag) {
		FragmentManager fragmentManager = getSupportFragmentManager();

		FragmentTransaction singleTransaction = fragmentManager.beginTransaction();

		// Looking up the tag first means a fragment restored by the FragmentManager after
		// recreation is reused and the freshly built instance is discarded, so the container never
		// holds two copies.
		Fragment mFragment = fragmentManager.findFragmentByTag(tag);
		if (mFragment != null) {
			fragment = mFragment;
		}

		// A reused fragment is already added and goes through addOrShowFragment; a new one is
		// added here, hiding the current fragment when there is one.
		if (fragment.isAdded()) {
			addOrShowFragment(singleTransaction, fragment, resId, tag);
		} else {
			if (currentFragment != null && currentFragment.isAdded()) {
				singleTransaction
						.hide(currentFragment)
						.add(resId, fragment, tag)
						.commit();
			} else {
				singleTransaction
						.add(resId,fragment, tag)
						.commit();
			}
			currentFragment = fragment;
		}
	}

	private void addOrShowFragment(FragmentTransaction transaction, Fragment fragment, int id, String tag) {
		// After recreation the restored fragment is already shown but nothing is current yet.
		if (currentFragment == null)
			currentFragment = fragment;
		// Asking to show the fragment that is already current does nothing.
		if (currentFragment == fragment)
			return;

		if (!fragment.isAdded()) { // 如果当前fragment未被添加，则添加到Fragment管理器中
			transaction.hide(currentFragment).add(id, fragment, tag).commit();
		} else {
			transaction.hide(currentFragment).show(fragment).commit();
		}
		// Visibility hints are swapped so a lazy-loading fragment such as PoliticianFragment
		// starts its load only once it is the one shown.
		currentFragment.setUserVisibleHint(false);
		currentFragment = fragment;
		currentFragment.setUserVisibleHint(true);
	}

	@OnClick(R.id.back_btn)
	public void onViewClicked() {
		finish();
	}
}
