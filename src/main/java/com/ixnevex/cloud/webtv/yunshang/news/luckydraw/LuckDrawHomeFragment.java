/*
 * Builds a pager of a draw page plus one news list per section of a catalog, fetched with the tab
 * id as catalog id and type "1". onCreateView inflates once, shows the loading mask and asks the
 * presenter, which answers with setDatas, setEmpty, setError or setNetError. Both success paths go
 * through show, which rebuilds the adapter and tab strip each time. Both error paths leave the
 * mask's reload button, which repeats the same request.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.SectionBean;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment.LuckDrawFragment;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewListFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The home's luck draw tab: the same pages as the "luck_draw" screen (the draw's own page, then one
 * news list per section of the tab's catalog), under the tab's title.
 */
public class LuckDrawHomeFragment extends BaseFragment implements LuckDrawContract.LuckDrawView {
    /**
     * Inflated on the first onCreateView and returned again by later calls, so the request runs
     * only once per fragment instance.
     */
    private View view;
    private LoadingLayout loadMask;
    private SlidingTabLayout mTabLayout;
    private ViewPager mViewPager;
    private LuckDrawPresenter mPresenter;
    private String tabId;
    private String title;

    public static LuckDrawHomeFragment newInstance(String tabId, String title) {
        LuckDrawHomeFragment fragment = new LuckDrawHomeFragment();
        fragment.tabId = tabId;
        fragment.title = title;
        // The fields are set directly and also saved in arguments. onCreateView reads the
        // arguments, which survive a recreated fragment where the fields would not.
        Bundle bundle = new Bundle();
        bundle.putString("tabId", tabId);
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            tabId = getArguments().getString("tabId");
            title = getArguments().getString("title");
            view = inflater.inflate(R.layout.fragment_luck_draw_home, null);
            loadMask = view.findViewById(R.id.load_mask);
            mTabLayout = view.findViewById(R.id.tabLayout);
            mViewPager = view.findViewById(R.id.viewPager);
            ((TextView) view.findViewById(R.id.title)).setText(title);
            mPresenter = new LuckDrawPresenter(this);
            loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
                @Override
                public void onReload(View v) {
                    // Reload only changes the button text to a loading label and asks again; the
                    // mask keeps its current status until an answer comes.
                    loadMask.setReloadButtonText("加载中...");
                    mPresenter.getSections(tabId, "1");
                }
            });
            loadMask.setStatus(LoadingLayout.Loading);
            mPresenter.getSections(tabId, "1");
        }
        return view;
    }

    @Override
    public void setDatas(List<SectionBean> datas) {
        show(datas);
    }

    @Override
    public void setEmpty() {
        // An empty list still goes through show, giving a pager with only the draw page.
        show(new ArrayList<SectionBean>());
    }

    /** The draw's own page first, then a news list per section; no sections hides the tab strip. */
    private void show(List<SectionBean> datas) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // With no sections, the tab strip is hidden, since its only tab would be the draw page.
        mTabLayout.setVisibility(datas.isEmpty() ? View.GONE : View.VISIBLE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        StringBuilder sections = new StringBuilder();
        titles.add("首页");
        for (SectionBean section : datas) {
            fragments.add(NewListFragment.newInstance(section.getSectionId() + ""));
            titles.add(section.getSectionName());
            // Joins section ids with commas, with no comma before the first: ids 3 and 7 give
            // "3,7", and no sections give an empty string.
            sections.append(sections.length() == 0 ? "" : ",").append(section.getSectionId());
        }
        // Inserted at index 0 after the loop because it needs the joined ids. For sections 3 and
        // 7, the pages are draw("3,7"), list 3 and list 7, matching the fixed first title and then
        // the names of sections 3 and 7.
        fragments.add(0, LuckDrawFragment.newInstance(sections.toString(), tabId, true));
        LuckDrawPageAdapter adapter = new LuckDrawPageAdapter(getChildFragmentManager(), fragments);
        adapter.setData(titles);
        mViewPager.setAdapter(adapter);
        mTabLayout.setViewPager(mViewPager);
        mTabLayout.setTextSelectColor(HomeThemeColorUtil.getCheckColor());
        mTabLayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
        // Bolds the first tab's title, which is the draw page.
        mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public void setError(String text) {
        // Restores the button text that onReload swapped for a loading label.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setErrorText(text);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void setNetError(String text) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setNoNetworkText(text);
        loadMask.setStatus(LoadingLayout.No_Network);
    }
}
