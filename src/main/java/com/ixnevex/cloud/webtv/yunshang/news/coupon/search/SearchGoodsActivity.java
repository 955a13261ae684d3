/*
 * Shows a search box and, after each search, rebuilds four result tabs, one SearchGoodsFragment
 * per sort key, in a tab strip paired with a pager. onCreate only binds views and, on API 23 and
 * up, sets a white status bar with dark icons. The pager gets its adapter only when goSearch calls
 * initView, so no tabs appear before the first search. Each search creates a new adapter over the
 * same refilled fragment list.
 */
package com.ixnevex.cloud.webtv.yunshang.news.coupon.search;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

//搜索优惠券商品
public class SearchGoodsActivity extends BaseActivity {


    @BindView(R.id.search_edit)
    EditText mSearchEdit;
    @BindView(R.id.searchbarlayout)
    RelativeLayout mSearchbarlayout;
    @BindView(R.id.sec_tabLayout)
    SlidingTabLayout mSecTabLayout;
    @BindView(R.id.sec_shop_viewPager)
    ViewPager mSecShopViewPager;
    /**
     * This list is shared with the adapter. goSearch clears and refills it on every search.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private SearGoodsPageAdapter mViewPageadapter;
    /**
     * titls and sorts are parallel arrays read with one index. The loop runs over titls.length, so
     * both arrays must keep the same length.
     */
    private String[] titls = {"推荐", "销量", "优惠券", "折扣"};
    private String[] sorts = {"recommand", "sale", "coupon_price", "discount"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_goods);
        ButterKnife.bind(this);

        // Light status bar icons need API 23. Below that the status bar keeps its default look.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = this.getWindow();
            //需要设置这个才能设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //状态栏设为白色,并使用深色状态栏图标
            window.setStatusBarColor(Color.WHITE);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }


    }

    private void initView() {
        try {
            // Sets the tab strip's private padding to 15 dp converted to pixels. Any reflection
            // failure is ignored and the default padding stays.
            Field field = mSecTabLayout.getClass().getDeclaredField("mTabPadding");
            field.setAccessible(true);
            field.set(mSecTabLayout, StringUtils.dip2px(SearchGoodsActivity.this, 15));
        }catch (Exception e){

        }

        mViewPageadapter = new SearGoodsPageAdapter(getSupportFragmentManager(), mFragmentList, titls);
        mSecShopViewPager.setAdapter(mViewPageadapter);
        // With four pages, a limit of 4 keeps every page alive, so switching tabs does not
        // recreate the fragments.
        mSecShopViewPager.setOffscreenPageLimit(4);
        mSecShopViewPager.setCurrentItem(0);
        // 最后 要执行这个方法 切记~
        mSecTabLayout.setViewPager(mSecShopViewPager);
        mSecTabLayout.setTextSelectColor(HomeThemeColorUtil.getCheckColor());
        mSecTabLayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
        // Only the first title is bolded, matching the tab selected below.
        mSecTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
        mSecShopViewPager.setCurrentItem(0);
        mSecTabLayout.setCurrentTab(0);
    }

    @OnClick({R.id.go_search,R.id.cleartext})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cleartext:    //清空文本
                clearText();
                break;
            case R.id.go_search:    //进行搜索
                goSearch();

                break;
        }
    }

    private void clearText() {
        mSearchEdit.setText("");
    }

    private void goSearch() {
        String searchcontent = mSearchEdit.getText().toString();
        // Empty input shows a toast and leaves the current tabs as they are.
        if (StringUtils.isEmpty(searchcontent)) {
            Toast.makeText(this, "请输入内容", Toast.LENGTH_SHORT).show();
            return;
        }

        mFragmentList.clear();
        for (int i = 0; i < titls.length; i++) {
            // Pairs each title with the sort at the same index, so i = 1 gives the "销量" tab with
            // sort "sale".
            mFragmentList.add(SearchGoodsFragment.newInstance(searchcontent, sorts[i]));
        }

        initView();
        mViewPageadapter.notifyDataSetChanged();
        hideInput();
    }
}
