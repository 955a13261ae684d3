/*
 * Shows government entries as a vertical tab strip beside a vertical pager, one
 * PoliticianListFragemnt page per entry. Loading is lazy: the request starts only after the view
 * is inflated and while the fragment is visible, and only once. The presenter answers through
 * getGovSuccess, which builds tabs and pages from the list, or getGovError, which turns the
 * loading layout into an error or empty state. Two listeners keep the selected tab and the current
 * page in step.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianHomeBean;
import com.ixnevex.cloud.webtv.yunshang.news.politician.fragment.PoliticianListFragemnt;
import com.ixnevex.cloud.webtv.yunshang.news.union.town2.Town2ListPagerAdapter;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.QTabView;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.TabAdapter;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.TabView;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalTabLayout;
import com.ixnevex.cloud.webtv.yunshang.view.verticalviewpager.VerticalViewPager;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

public class PoliticianFragment extends BaseFragment implements PoliticianContract.PoliticianView {

	@BindView(R.id.tablayout)
	VerticalTabLayout tablayout;

	@BindView(R.id.verticalviewpager)
	VerticalViewPager verticalViewPager;
	@BindView(R.id.load_mask)
	LoadingLayout loadMask;
	/**
	 * The inflated root is cached and returned by later onCreateView calls, so binding and loading
	 * are not repeated.
	 */
	private View view;
	/**
	 * True once the views are bound; a load attempted before that would touch unbound views.
	 */
	private boolean mIsPrepared;
	/**
	 * Tab titles from the last successful load; null until getGovSuccess runs.
	 */
	private List<String> nameList;
	/**
	 * Set when loading starts so lazyLoad calls loadData at most once.
	 */
	private boolean mIsInited;
	private PoliticianPresenter mPresenter;

	@SuppressLint("InflateParams")
	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (view == null) {
			view = inflater.inflate(R.layout.fragment_politician, null);
			ButterKnife.bind(this, view);
			mIsPrepared = true;
			mPresenter = new PoliticianPresenter(this);
			// Handles a fragment that is already visible when its view is created; otherwise
			// setUserVisibleHint starts the load later.
			lazyLoad();
		}
		return view;
	}

	public static PoliticianFragment newInstance() {
		return new PoliticianFragment();
	}

	public void lazyLoad() {
		// All three must hold: visible, views bound, not yet loaded. For example a visibility hint
		// that arrives before onCreateView returns early because mIsPrepared is still false.
		if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
			return;
		}

		loadData();
	}

	private void loadData() {
		// Marked before the request goes out, so another visibility change during loading does not
		// send a second one.
		mIsInited = true;
		initView();
		setListener();
	}


	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Only becoming visible can start a load; being hidden does nothing.
		if (isVisibleToUser) {
			lazyLoad();
		}
	}


	private void initView() {
		loadMask.setStatus(LoadingLayout.Loading);
		mPresenter.getGovList();
	}

	private void setListener() {
		loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
			@Override
			public void onReload(View v) {
				// The reload button shows a loading label until a success or error callback sets
				// it back to the retry text.
				loadMask.setReloadButtonText("加载中...");
				mPresenter.getGovList();
			}
		});

		tablayout.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabView view, int position) {
				verticalViewPager.setCurrentItem(position);
				// Every tab index is visited: the selected tab is painted white and all others get
				// the global background colour.
				for (int i = 0; i < nameList.size(); i++) {
					if (i == position) {
						view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
					} else {
						tablayout.getTabAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.global_background));
					}
				}
			}

			@Override
			public void onTabReselected(TabView view, int position) {

			}
		});

		verticalViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				// Keeps the tab strip in step when the user swipes the pager; the tab listener
				// then sets the pager to the item it already shows.
				tablayout.setTabSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {

			}
		});
	}

	@Override
	public void getGovSuccess(List<PoliticianHomeBean> govList) {
		loadMask.setReloadButtonText("点击重试~");
		loadMask.setStatus(LoadingLayout.Success);
		// Titles and pages are built in the same order, so tab i and page i describe the same
		// government entry; each id is turned into a string for the page factory.
		this.nameList = new ArrayList<>();
		ArrayList<Fragment> fragments = new ArrayList<>();
		for (int i = 0; i < govList.size(); i++) {
			this.nameList.add(govList.get(i).getName());
			fragments.add(PoliticianListFragemnt.newInstance(govList.get(i).getId()+""));
		}

		tablayout.setTabAdapter(new MyTabAdapter(this.nameList));
		// Guarded so a missing first tab only prints a stack trace instead of aborting the rest of
		// the setup.
		try {
			tablayout.getTabAt(0).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (int i = 0; i < this.nameList.size(); i++) {
			// Each tab gets 100 px of padding above and below its title.
			tablayout.getTabAt(i).setPadding(0, 100, 0, 100);
		}

		// The pages are held by the activity's fragment manager, and the adapter also receives the
		// titles list.
		Town2ListPagerAdapter adapter = new Town2ListPagerAdapter(getActivity().getSupportFragmentManager(),fragments);
		adapter.setData(this.nameList);
		verticalViewPager.setAdapter(adapter);

		verticalViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.pagemargin));
		verticalViewPager.setPageMarginDrawable(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.white)));

		// Example: at position 0.1 scaleFactor is max(0.75, 0.9) = 0.9, so the page is scaled to
		// 90% with alpha 0.75 + (0.15 / 0.25) * 0.25 = 0.9; from |position| 0.25 onward the scale
		// stays at 0.75 with alpha 0.75, and pages beyond plus or minus 1 get alpha 0.
		verticalViewPager.setPageTransformer(true, new ViewPager.PageTransformer() {
			private static final float MIN_SCALE = 0.75f;
			private static final float MIN_ALPHA = 0.75f;

			@Override
			public void transformPage(View view, float position) {

				int pageWidth = view.getWidth();
				int pageHeight = view.getHeight();

				if (position < -1) {
					view.setAlpha(0);
				} else if (position <= 1) { // [-1,1]
					// Modify the default slide transition to shrink the page as well
					float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
					float vertMargin = pageHeight * (1 - scaleFactor) / 2;
					float horzMargin = pageWidth * (1 - scaleFactor) / 2;
					// Negative positions are shifted by vertMargin - horzMargin / 2 and positive
					// ones by its negative; a 1000 px tall, 600 px wide page at scale 0.9 has
					// vertMargin 50 and horzMargin 30, giving a shift of 35 px.
					if (position < 0) {
						view.setTranslationY(vertMargin - horzMargin / 2);
					} else {
						view.setTranslationY(-vertMargin + horzMargin / 2);
					}

					// Scale the page down (between MIN_SCALE and 1)
					view.setScaleX(scaleFactor);
					view.setScaleY(scaleFactor);

					// Fade the page relative to its size.
					view.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));

				} else { // (1,+Infinity]
					view.setAlpha(0);
				}
			}
		});

	}

	@Override
	public void getGovError(String message) {
		loadMask.setReloadButtonText("点击重试~");
		loadMask.setStatus(LoadingLayout.Error);
		// Without a connection the network image and text are shown whatever message arrived;
		// otherwise a message containing 暂无, as sent for empty results, selects the empty-content
		// image, and any other message the error image.
		if(!NetUtil.isNetworkAvalible(getContext())){
			loadMask.setErrorImage(R.drawable.error_network);
			loadMask.setErrorText("网络异常，请检查您的网络！");
		}else {
			if(message.contains("暂无")){
				loadMask.setErrorImage(R.drawable.empty_content);
				loadMask.setErrorText(message);
			}else{
				loadMask.setErrorImage(R.drawable.error_content);
				loadMask.setErrorText(message);
			}
		}
	}

	/**
	 * Supplies the vertical tab layout with one tab per title, coloured with the base and
	 * first-level black colours, and no badge, icon or background resource.
	 */
	class MyTabAdapter implements TabAdapter {
		List<String> titles;

		MyTabAdapter(List<String> titles) {
			this.titles = titles;
		}

		public void setTitles(List<String> titles) {
			this.titles = titles;
		}

		@Override
		public int getCount() {
			return this.titles.size();
		}

		@Override
		public QTabView.TabTitle getTitle(int position) {
			return new QTabView.TabTitle.Builder(getActivity())
					.setContent(titles.get(position))
					.setTextColor(getResources().getColor(R.color.global_base), getResources().getColor(R.color.global_black_lv1))
					.setMaxEms(1)
					.build();
		}

		@Override
		public int getBadge(int i) {
			return 0;
		}

		@Override
		public QTabView.TabIcon getIcon(int i) {
			return null;
		}

		@Override
		public int getBackground(int position) {
			return 0;
		}
	}

}
