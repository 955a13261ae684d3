/*
 * Shows a catalogue screen, titled from the intent, whose tabs are a lottery page followed by one
 * news list per section. onCreate reads the title and catalogue id, wires the back, share and
 * reload controls, and asks the presenter for sections. The presenter then calls one of setDatas,
 * setEmpty, setError or setNetError; these switch the loading mask and, on success, rebuild the
 * pager and tab bar from scratch. Reload repeats the same request, so these callbacks can run more
 * than once.
 */
package com.ixnevex.cloud.webtv.yunshang.news.luckydraw;

import android.Manifest;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.transition.Explode;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chenenyu.router.annotation.Route;
import com.flyco.tablayout.SlidingTabLayout;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.SectionBean;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.fragment.LuckDrawFragment;
import com.ixnevex.cloud.webtv.yunshang.news.newslist.NewListFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.view.MShareBoard;
import com.weavey.loading.lib.LoadingLayout;

import es.dmoral.toasty.Toasty;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@Route("luck_draw")
public class LuckDrawActivity extends BaseActivity implements LuckDrawContract.LuckDrawView {


  @BindView(R.id.back)
  ImageView back;
  @BindView(R.id.title)
  TextView mTitle;
  @BindView(R.id.share_btn)
  ImageView shareBtn;
  @BindView(R.id.tabLayout)
  SlidingTabLayout mTabLayout;
  @BindView(R.id.viewPager)
  ViewPager mViewPager;
  private LuckDrawPageAdapter mViewPageadapter;
  private List<SectionBean> mList;
  private List<Fragment> mFragmentList;
  private StringBuilder sections;
  private String catalogId;
  private String title;
  private List<String> titleList;
  @BindView(R.id.load_mask)
  LoadingLayout loadMask;
  private LuckDrawPresenter mPresenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      // Window features must be requested before setContentView, so this block comes first; the
      // explode transitions apply from API 21 up.
      getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
      getWindow().setEnterTransition(new Explode());
      getWindow().setExitTransition(new Explode());
    }
    setContentView(R.layout.activity_luck_draw);
    ButterKnife.bind(this);
    // The light status bar flag exists from API 23, so the white bar with dark icons is set only
    // there.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(Color.WHITE);
      window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    mPresenter = new LuckDrawPresenter(this);
    title = getIntent().getStringExtra("title");
    catalogId = getIntent().getStringExtra("id");
    initView();
    setListener();
    // Starts the section request; the mask stays in the loading state until a callback replaces
    // it.
    mPresenter.getSections(catalogId, "1");
  }

  private void initView() {
    loadMask.setStatus(LoadingLayout.Loading);
    mList = new ArrayList<>();
    // The title falls back to a fixed default when the intent carries none, and the share board
    // uses the same fallback.
    mTitle.setText(StringUtils.isEmpty(title) ? "开票有喜" : title);
  }

  private void setListener() {
    loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
      @Override
      public void onReload(View v) {
        // The retry button shows loading text until a callback resets it.
        loadMask.setReloadButtonText("加载中...");
        mPresenter.getSections(catalogId, "1");
      }
    });
    back.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();
      }
    });
    shareBtn.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Sharing first asks for storage write permission with request code 1; a denial only shows
        // a tips dialog.
        MPermissionUtils.requestPermissionsResult(LuckDrawActivity.this, 1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}
            , new MPermissionUtils.OnPermissionListener() {
              @Override
              public void onPermissionGranted() {
                // catalogId is set only from the intent, so without it nothing is shared and a
                // toast is shown instead.
                if (StringUtils.isNotEmpty(catalogId)) {
                  MShareBoard mShareBoard = new MShareBoard(LuckDrawActivity.this, catalogId, StringUtils.isEmpty(title) ? "开票有喜" : title, "", "", "", 17);
                  mShareBoard.showPopupWindow();
                } else {
                  Toasty.normal(LuckDrawActivity.this, "请加载完成后再分享！").show();
                }
              }

              @Override
              public void onPermissionDenied() {
                MPermissionUtils.showTipsDialog(LuckDrawActivity.this);
              }
            });
      }
    });
  }

  @Override
  public void setDatas(List<SectionBean> datas) {
    // datas must be non-null. The mask switches to content, and the retry text is restored for
    // later errors.
    loadMask.setStatus(LoadingLayout.Success);
    loadMask.setReloadButtonText("点击重试~");
    mTabLayout.setVisibility(View.VISIBLE);
    this.mList = datas;
    sections = new StringBuilder();
    mFragmentList = new ArrayList<>();
    titleList = new ArrayList<>();
    // The first title belongs to the lottery page inserted at index 0 below, so titles and
    // fragments line up position by position.
    titleList.add("首页");
    // Each section adds a news list fragment, a tab title and its id to a comma-joined string;
    // sections with ids 5 and 8 build "5,8".
    for (int i = 0; i < mList.size(); i++) {
      mFragmentList.add(NewListFragment.newInstance(mList.get(i).getSectionId() + ""));
      titleList.add(mList.get(i).getSectionName());
      if (i == 0) {
        sections.append(mList.get(i).getSectionId() + "");
      } else {
        sections.append("," + mList.get(i).getSectionId());
      }
    }

    // The lottery page receives every section id at once, plus the catalogue id.
    mFragmentList.add(0, LuckDrawFragment.newInstance(sections.toString(), catalogId, false));
    // A new adapter is built on every call, so a reload replaces all pages.
    mViewPageadapter = new LuckDrawPageAdapter(getSupportFragmentManager(), mFragmentList);
    mViewPageadapter.setData(titleList);
    mViewPager.setAdapter(mViewPageadapter);
    try {
      // SlidingTabLayout's private mTabPadding is set by reflection to 15dp in pixels before the
      // pager is attached. If this fails, the error is printed and the default padding stays.
      Field mTabPaddingField = mTabLayout.getClass().getDeclaredField("mTabPadding");
      mTabPaddingField.setAccessible(true);
      mTabPaddingField.set(mTabLayout, StringUtils.dip2px(this, 15.0F));
    } catch (Exception e) {
      e.printStackTrace();
    }
    mTabLayout.setViewPager(mViewPager);
    mTabLayout.setTextSelectColor(HomeThemeColorUtil.getCheckColor());
    mTabLayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
    // Tab 0 always exists because the lottery page is always added; its title is drawn bold.
    mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    mViewPageadapter.notifyDataSetChanged();
  }

  @Override
  public void setError(String text) {
    loadMask.setStatus(LoadingLayout.Error);
    loadMask.setReloadButtonText("点击重试~");
    loadMask.setErrorText(text);
  }

  @Override
  public void setNetError(String text) {
    loadMask.setStatus(LoadingLayout.No_Network);
    loadMask.setReloadButtonText("点击重试~");
    loadMask.setNoNetworkText(text);
  }

  @Override
  public void setEmpty() {
    // With no sections, the tab bar is hidden and the pager holds only the lottery page, which
    // gets an empty section string.
    mTabLayout.setVisibility(View.GONE);
    loadMask.setStatus(LoadingLayout.Success);
    loadMask.setReloadButtonText("点击重试~");
    mFragmentList = new ArrayList<>();
    titleList = new ArrayList<>();
    titleList.add("首页");

    mFragmentList.add( LuckDrawFragment.newInstance("", catalogId, false));
    mViewPageadapter = new LuckDrawPageAdapter(getSupportFragmentManager(), mFragmentList);
    mViewPageadapter.setData(titleList);
    mViewPager.setAdapter(mViewPageadapter);
    try {
      Field mTabPaddingField = mTabLayout.getClass().getDeclaredField("mTabPadding");
      mTabPaddingField.setAccessible(true);
      mTabPaddingField.set(mTabLayout, StringUtils.dip2px(this, 15.0F));
    } catch (Exception e) {
      e.printStackTrace();
    }
    mTabLayout.setViewPager(mViewPager);
    mTabLayout.setTextSelectColor(HomeThemeColorUtil.getCheckColor());
    mTabLayout.setTextUnselectColor(HomeThemeColorUtil.getTabNormalColor());
    mTabLayout.getTitleView(0).getPaint().setFakeBoldText(true);
    mViewPageadapter.notifyDataSetChanged();

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Page visits are reported under one key, paired with the matching onPause call below.
    ActionLogUtils.getInstance().onResume(this, "luckDrawHome");
  }

  @Override
  protected void onPause() {
    super.onPause();
    ActionLogUtils.getInstance().onPause(this, "luckDrawHome");
  }
}
