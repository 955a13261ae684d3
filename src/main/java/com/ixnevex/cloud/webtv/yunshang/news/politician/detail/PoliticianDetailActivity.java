/*
 * Shows one leader's profile, taken from a serialized bean in the launching intent, as a header
 * (cover image, name, position, introduction) above a two-tab pager. onCreate styles the status
 * bar, binds views and reads the bean. initView then fills the header and builds the pager, and
 * setListener wires the back button and tab-title sizing. The first tab lists news for the
 * leader's first catalog, and the second loads the leader's record by id. The tab-select and
 * page-select listeners both resize the titles, so the current tab shows at 16sp and the other at
 * 14sp.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianLeaderBean;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.politician.detail.record.PoliticianRecordFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

@Route("politician_detail")
public class PoliticianDetailActivity extends BaseActivity {
    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.position)
    TextView position;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.btn_error_back)
    ImageView btnErrorBack;

    /**
     * Set once in onCreate and read throughout initView without a null check, so the intent must
     * carry a bundle extra "bundle" holding a serializable "bean".
     */
    private PoliticianLeaderBean mData;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_politician_detail);
        // A light status bar needs API 23, and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for
        // setStatusBarColor to take effect; older versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//23
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.WHITE);//设置状态栏颜色
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//修改状态栏字体颜色为黑色
        }
        // Binding must come after setContentView and before initView, which uses the bound views.
        ButterKnife.bind(this);
        mData = (PoliticianLeaderBean) getIntent().getBundleExtra("bundle").getSerializable("bean");
        initView();
        setListener();
    }

    private void initView() {
        // The header data comes from the intent rather than a request, so the mask goes straight
        // to its success state.
        loadMask.setStatus(LoadingLayout.Success);
        setSupportActionBar(toolbar);
        Glide.with(this).load(mData.getLogo()).apply(new RequestOptions().error(R.drawable.cover_large_default).placeholder(R.drawable.cover_large_default)).into(cover);
        name.setText(mData.getName());
        // An empty introduction hides the view, so it leaves no blank gap.
        if (StringUtils.isEmpty(mData.getIntroduce())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(mData.getIntroduce());
        }
        title.setText(mData.getName());
        // Commas become line breaks, so "A,B" shows as two lines; an empty position leaves the
        // layout's own text.
        if (StringUtils.isNotEmpty(mData.getPosition())) {
            position.setText(mData.getPosition().replaceAll(",", "\n"));
        }

        // Tab titles, in the same order as fragmentList; the adapter pairs them by index.
        List<String> list = new ArrayList<String>() {{
            add("活动报道");
            add("个人履历");
        }};
        List<Fragment> fragmentList = new ArrayList<>();
        // Only the first catalog is used: a catalog id of 12 is passed as "12", and a null or
        // empty catalog list passes an empty string.
        fragmentList.add(NewListFragment.newInstance(mData.getCatalogs() != null && mData.getCatalogs().size() > 0 ? mData.getCatalogs().get(0).getCatalogId() + ""
                : "", true));
        fragmentList.add(PoliticianRecordFragment.newInstance(mData.getId() + ""));
        Adapter adapter = new Adapter(getSupportFragmentManager(), fragmentList, list);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        // Tab 0 starts selected, so it gets 16sp here to match what the listeners apply later;
        // bold is set only here, on tab 0.
        tabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    }

    private void setListener() {
        // This replaces the debounced listener ButterKnife attached for onViewClicked; both just
        // finish the activity.
        btnErrorBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting tab 1 sets tab 0 to 14sp and tab 1 to 16sp, and selecting tab 0 does
                // the reverse; with only two tabs, any non-zero position means tab 1.
                if (position == 0) {
                    tabLayout.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tabLayout.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Repeats the sizing on page changes, so swiping the pager also moves the larger
                // title.
                if (position == 0) {
                    tabLayout.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                } else {
                    tabLayout.getTitleView(0).setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    tabLayout.getTitleView(1).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button acts like the back key.
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves a fixed list of fragments with a parallel list of titles; getPageTitle indexes names
     * by fragment position, so both lists must have the same length.
     */
    class Adapter extends FragmentPagerAdapter {
        private List<Fragment> fragmentList;
        private List<String> names;

        public Adapter(FragmentManager fm, List<Fragment> fragmentList, List<String> names) {
            super(fm);
            this.fragmentList = fragmentList;
            this.names = names;
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return names.get(position);
        }
    }

    /**
     * Reached through the debounced click listener that the ButterKnife binding puts on the
     * error-back button.
     */
    @OnClick(R.id.btn_error_back)
    public void onViewClicked() {
        finish();
    }
}
