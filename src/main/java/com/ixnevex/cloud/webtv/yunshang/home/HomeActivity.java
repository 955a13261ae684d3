/*
 * Hosts the main tabbed screen: a ViewPager of fragments and a bottom HomeTab bar, both built from
 * the tab menus of an AppConfigBean. onCreate sets up the status bar, asks for storage and
 * phone-state permissions, starts the HomePresenter's config fetch and may jump straight to a
 * detail screen named by MyConfig.H5_PTYPE and MyConfig.H5_PID. initView and setConfigError
 * implement HomeContract.HomeView, the interface the presenter is built with. initView turns each
 * menu's typeId into a page, compacts titles and icons for the tab bar, recolours the status bar
 * for the selected page and then runs an update check. Leaving by back needs a second press within
 * 800 ms, and onResume and onPause report page views to two analytics SDKs.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.activity.ActivityListFragment;
import com.ixnevex.cloud.webtv.yunshang.activity.temp.ActivityTempFragment;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.circle.CircleHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.city.CityFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.ixnevex.cloud.webtv.yunshang.entity.VersionBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeFragment;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.HomeFragment2;
import com.ixnevex.cloud.webtv.yunshang.news.coupon.GoodsHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.LiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.newlivelist.NewLiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.live.teletext.TeleTextFragment;
import com.ixnevex.cloud.webtv.yunshang.news.luckydraw.LuckDrawHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.news.mixlive.MixLiveListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.titlenews.TitleNewsFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.government.GovernmentListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.special.SpecialListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.Town3ListFragment;
import com.ixnevex.cloud.webtv.yunshang.news.union.town.TownListFragment;
import com.ixnevex.cloud.webtv.yunshang.scoop.ScoopHomeFragment;
import com.ixnevex.cloud.webtv.yunshang.scoop.addscoop.ScoopAddPictureFragment;
import com.ixnevex.cloud.webtv.yunshang.user.UserCenterFragment;
import com.ixnevex.cloud.webtv.yunshang.user.old.UserCenterOldFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.MPermissionUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.UpdateAPK;
import com.ixnevex.cloud.webtv.yunshang.utils.action.ActionLogUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.dialog.CommonDialog;
import com.ixnevex.cloud.webtv.yunshang.view.NoScrollViewPager;
import com.ixnevex.cloud.webtv.yunshang.view.ltab.HomeTab;
import com.umeng.analytics.MobclickAgent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered with the router under the path "home", so other screens can open it by that name.
 */
@Route("home")
public class HomeActivity extends BaseActivity implements HomeContract.HomeView , BaseActivity.InputListener {

    /**
     * Root layout; initView registers this activity on it as a layout change listener.
     */
    @BindView(R.id.homelayout)
    LinearLayout homelayout;
    /**
     * Bottom tab bar; hideTabbar hides it and hideKeyboard shows it again.
     */
    @BindView(R.id.tabbar)
    HomeTab tabbar;
    /**
     * Pager whose scroll animation is turned off in initView; it holds one page for each menu
     * whose typeId is not 4.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    /**
     * Pages in menu order; type 4 menus add nothing, so an index here can be smaller than the
     * matching index in list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab menus from the config; the menu at index 0 is marked checked before any page is built.
     */
    private List<AppConfigBean.tabMenus> list;
    /**
     * mTitles, mNormalIcons and mSeleIcons are parallel arrays indexed like list, with empty
     * titles kept.
     */
    private String[] mTitles;
    private String[] mNormalIcons;
    private String[] mSeleIcons;
    //现在的数据源
    private String[] newTitles;
    /**
     * Filled alongside newTitles: same length and order, with the entries for empty titles left
     * out.
     */
    private String[] newNormalIcons;
    private String[] newSeleIcons;
    private HomePagerAdapter mAdapter;
    private HomePresenter mPresenter;
    /**
     * Time in ms of the last back press that showed the exit hint; at 0 the first press always
     * shows it, since any current time minus 0 exceeds 800.
     */
    private long lastBackPressTime = 0;
    /**
     * Number of empty menu titles, summed in initView and used to size the compacted arrays.
     */
    private int emptyTitleCount = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // From API 23 the status bar is drawn transparent over the content (LAYOUT_FULLSCREEN)
        // with dark icons (LIGHT_STATUS_BAR); older versions get a translucent bar, and
        // setBarTextColor changes nothing on them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.Transparent));
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // Uses request code 1; both callbacks are empty, so the screen carries on the same way
        // whether the permissions are granted or denied.
        MPermissionUtils.requestPermissionsResult(this, 1,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE},
                new MPermissionUtils.OnPermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });

        // Copies the persisted flag from Hawk into MyConfig; a missing key gives false.
        MyConfig.isLoading = Hawk.get("isLoading", false);

        //用于控制appconfig数据
        mPresenter = new HomePresenter(this);
        // Within this class, the pager adapter and tab bar are set up only in initView, so the
        // screen has no pages until that callback runs.
        mPresenter.getConfig();
        // Called on every creation; it does nothing unless both MyConfig.H5_PID and
        // MyConfig.H5_PTYPE are set.
        toH5Activity();
    }


    /**
     * Maps H5_PTYPE to a router path and passes H5_PID as an extra whose key depends on the path
     * (id, newsId, roomId, actId, playerId or itemId). Example: H5_PTYPE "9" with H5_PID "42"
     * opens scoop_detail with id 42 as an int.
     */
    private void toH5Activity() {
        // An empty value returns before H5_PID is cleared, so both values stay as they are for a
        // later call.
        if (StringUtils.isEmpty(MyConfig.H5_PID) || StringUtils.isEmpty(MyConfig.H5_PTYPE)) {
            return;
        }
        // H5_PTYPE must parse as an int, or parseInt throws; a value with no case, such as 6,
        // reaches default and opens nothing, but H5_PID is still cleared.
        switch (Integer.parseInt(MyConfig.H5_PTYPE)) {
            default:
                break;
            case 1:
                Router.build("news_normal").with("id", MyConfig.H5_PID).go(this);
                break;
            case 2:
                Router.build("news_picture").with("id", MyConfig.H5_PID).go(this);
                break;
            case 3:
                Router.build("news_catch").with("id", MyConfig.H5_PID).go(this);
                break;
            case 4:
                Router.build("detail_smallvideo").with("newsId", MyConfig.H5_PID).go(this);
                break;
            case 5:
                Router.build("goodlifedetail").with("newsId", MyConfig.H5_PID).go(this);
                break;
            case 7:
                // Types 7, 9, 19 and 20 send the id as an int, so for them H5_PID must also be
                // numeric.
                Router.build("room_act").with("roomId", Integer.parseInt(MyConfig.H5_PID)).go(this);
                break;
            case 8:
                Router.build("news_title").with("id", MyConfig.H5_PID).go(this);
                break;
            case 9:
                Router.build("scoop_detail").with("id", Integer.parseInt(MyConfig.H5_PID)).go(this);
                break;
            case 10:
                Router.build("detail_town").with("id", MyConfig.H5_PID).go(this);
                break;
            case 11:
                Router.build("detail_gov").with("id", MyConfig.H5_PID).go(this);
                break;
            case 12:
                Router.build("detail_special").with("id", MyConfig.H5_PID).go(this);
                break;
            case 13:
                Router.build("live_radio").with("id", MyConfig.H5_PID).go(this);
                break;
            case 14:
                Router.build("live_video").with("id", MyConfig.H5_PID).go(this);
                break;
            case 15:
                Router.build("circle_detail").with("id", MyConfig.H5_PID).go(this);
                break;
            case 16:
                Router.build("news_video").with("id", MyConfig.H5_PID).go(this);
                break;
            // Types 17 and 18 open the same luck_draw screen with the same extra.
            case 17:
                Router.build("luck_draw").with("id", MyConfig.H5_PID).go(this);
                break;
            case 18:
                Router.build("luck_draw").with("id", MyConfig.H5_PID).go(this);
                break;
            case 19:
                Router.build("activity_newdetail").with("actId", Integer.parseInt(MyConfig.H5_PID)).go(this);
                // Type 19 is the only case that also logs a flow event.
                ActionLogUtils.getInstance().onEvent("flowScene","home","activityDetail");
                break;
            case 20:
                Router.build("player_detail").with("playerId", Integer.parseInt(MyConfig.H5_PID)).go(this);
                break;
            case 21:
                // Type 21 ignores H5_PID and opens share_Home through RouterManager.
                RouterManager.router("share_Home", this);
                break;
            case 22:
                Router.build("coupon_goods_details_activity").with("itemId", MyConfig.H5_PID).go(this);
                break;
        }
        // Clearing the id alone stops a repeat, because the check above returns when either value
        // is empty; H5_PTYPE keeps its value.
        MyConfig.H5_PID = "";
    }

    /**
     * Hides the bottom bar; hideKeyboard makes it visible again.
     */
    public void hideTabbar() {
        tabbar.setVisibility(View.GONE);
    }

    /**
     * Builds the whole tab UI from the config and then checks for an app update; the update check
     * runs even when tab building failed and the restart dialog is showing.
     */
    @Override
    public void initView(final AppConfigBean bean) {
        // These listeners are registered before the try block, so they are in place even if the
        // tab config is bad; addInputListener pairs with removeInputListener in onDestroy.
        homelayout.addOnLayoutChangeListener(this);
        AndroidBug5497Workaround.assistActivity(findViewById(android.R.id.content));
        addInputListener(this);
        /**动态tab**/
        try {
            // Any exception inside this try skips the rest of the tab setup and shows the restart
            // dialog. This includes an empty menu list (get(0) fails), a null integralSwitch value
            // and a config value that is not a String.
            list = bean.getTabMenus();
            list.get(0).setCheck(true);
            mTitles = new String[list.size()];
            mNormalIcons = new String[list.size()];
            mSeleIcons = new String[list.size()];
            // Each menu fills its slot in the three arrays and, unless its typeId is 4, appends
            // exactly one page, so pages keep menu order.
            for (int z = 0; z < list.size(); z++) {
                mTitles[z] = list.get(z).getMenuName();
                mNormalIcons[z] = list.get(z).getMenuIcon();
                mSeleIcons[z] = list.get(z).getMenuIconPre();

                switch (list.get(z).getTypeId()) {
                    //首页
                    case 1:
                        // The home page is told whether any menu, before or after it, has typeId
                        // 17; for example, types [1,3,17,5] give true.
                        boolean isSwitch = false;
                        for (AppConfigBean.tabMenus menu : list) {
                            if (menu.getTypeId() == 17) {
                                isSwitch = true;
                                break;
                            }
                        }
                        // An empty or "1" homeStyle picks HomeFragment; any other value, say "2",
                        // picks HomeFragment2 and passes that style to it.
                        if (TextUtils.isEmpty(bean.getHomeStyle()) || "1".equals(bean.getHomeStyle())) {
                            fragmentList.add(HomeFragment.newInstance(isSwitch, bean.getAppTitleLogo()));
                        } else {
                            fragmentList.add(HomeFragment2.newInstance(bean.getHomeStyle(), bean.getAppLogo(), bean.getAppTitleLogo(),bean.getThreeMenus(),isSwitch));
                        }
                        break;
                    //活动
                    case 8:
                        fragmentList.add(ActivityListFragment.newInstance(list.get(z).getMenuName()));
                        break;
                    //直播
                    case 6:
                        fragmentList.add(LiveListFragment.newInstance(list.get(z).getMenuName()));
                        break;
                    case 7:
                        fragmentList.add(TitleNewsFragment.newInstance(list.get(z).getMenuName(), list.get(z).getUrl()));
                        break;
                    //我的
                    case 5:
                        // An integralSwitch of "1" picks the new user center and any other value
                        // picks the old one; onPageSelected applies the same test to the status
                        // bar.
                        if (AppContext.getApp().getConfData().get("integralSwitch").equals("1")) {
                            fragmentList.add(UserCenterFragment.newInstance());
                        } else  {
                            fragmentList.add(UserCenterOldFragment.newInstance());
                        }
                        break;
                    // 该类型不添加页面
                    case 4:
                        break;
                    //同城
                    case 3:
                        fragmentList.add(CityFragment.newInstance());
                        break;
                    //专题列表
                    case 11:
                        // The section, countryside and affairs ids come from the app's config
                        // values and must be Strings, or the cast throws into the catch below.
                        String sectionId = (String) AppContext.getApp().getConValue("sectionId");
                        fragmentList.add(SpecialListFragment.newInstance(list.get(z).getMenuName(), sectionId,true));
                        break;
                    //乡镇栏目
                    case 9:
                        String countrysideId = (String) AppContext.getApp().getConValue("countrysideId");
                        fragmentList.add(TownListFragment.newInstance(list.get(z).getMenuName(), countrysideId));
                        break;
                    //部门栏目
                    case 10:
                        String affairsId = (String) AppContext.getApp().getConValue("affairsId");
                        fragmentList.add(GovernmentListFragment.newInstance(list.get(z).getMenuName(), affairsId));
                        break;
                    //圈子
                    case 17:
                        // Below API 21 the circle page is replaced by a TestFragment, as the scoop
                        // page is at type 13, so the page count still matches the menus.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            fragmentList.add(CircleHomeFragment.newInstance(list.get(z).getMenuName()));
                        } else {
                            fragmentList.add(new TestFragment());
                        }
                        break;
                    //图文直播
                    case 12:
                        fragmentList.add(TeleTextFragment.newInstance(list.get(z).getMenuName()));
                        break;
                    case 21:
                        // Reads the same countrysideId key as type 9, but builds a
                        // Town3ListFragment.
                        String town3CountrysideId = (String) AppContext.getApp().getConValue("countrysideId");
                        fragmentList.add(Town3ListFragment.newInstance(list.get(z).getMenuName(), town3CountrysideId));
                        break;
                    //爆料
                    case 13:
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            fragmentList.add(ScoopHomeFragment.newInstance(list.get(z).getMenuName()));
                        } else {
                            fragmentList.add(new TestFragment());
                        }
                        break;
                    //抽奖
                    case 19:
                        fragmentList.add(LuckDrawHomeFragment.newInstance(list.get(z).getTabId() + "", list.get(z).getMenuName()));
                        break;
                    //团购
                    case 20:
                        fragmentList.add(GoodsHomeFragment.newInstance(list.get(z).getMenuName()));
                        break;
                    case 18:
                        fragmentList.add(ActivityTempFragment.newInstance(list.get(z).getMenuName(), false, 1));
                        break;
                    case 14:
                        // Types 14, 15 and 16 share MixLiveListFragment and differ only in the
                        // second argument: "", "2" and "1".
                        fragmentList.add(MixLiveListFragment.newInstance(list.get(z).getMenuName(), ""));
                        break;
                    case 15:
                        fragmentList.add(MixLiveListFragment.newInstance(list.get(z).getMenuName(), "2"));
                        break;
                    case 16:
                        fragmentList.add(MixLiveListFragment.newInstance(list.get(z).getMenuName(), "1"));
                        break;
                    case 22:
                        fragmentList.add(ScoopAddPictureFragment.newInstance(list.get(z).getMenuName()));
                        break;
                    case 23:
                        fragmentList.add(NewLiveListFragment.newInstance(list.get(z).getMenuName(), true));
                        break;
                    // An unknown type id still adds a placeholder page, so there is still one page
                    // for each menu whose typeId is not 4.
                    default:
                        fragmentList.add(new TestFragment());
                        break;
                }
            }

            /**监听滑动**/
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {

                    // Only the "我的" tab with integralSwitch "1" passes true. This is the same
                    // check that picks UserCenterFragment over UserCenterOldFragment at case 5.
                    // Type 4 menus add no page, so they are skipped to find this page's menu.
                    int menu = position;
                    // The loop bound grows while the loop runs, so every type 4 menu up to the
                    // mapped index is counted. Example: types [1,4,5] and position 1: at k=1 type
                    // 4 raises menu to 2, at k=2 type 5 is found, so the "我的" menu is used.
                    for (int k = 0; k <= menu; k++) {
                        if (list.get(k).getTypeId() == 4) {
                            menu++;
                        }
                    }
                    if (list.get(menu).getTypeId() == 5){
                        if (AppContext.getApp().getConfData().get("integralSwitch").equals("1")) {
                            setBarTextColor(true);
                        } else {
                            setBarTextColor(false);
                        }
                    } else {
                        setBarTextColor(false);
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            mAdapter = new HomePagerAdapter(getSupportFragmentManager(), fragmentList);
            viewPager.setHasScrollAnim(false);
            viewPager.setAdapter(mAdapter);
            /**tab和懒加载**/
            viewPager.setOffscreenPageLimit((fragmentList == null) ? 0 : fragmentList.size() - 1);
            /**除去空标题tab**/
            for (String tabTitle : mTitles) {
                // Empty titles are counted so the tab bar arrays can be sized without them; for
                // example, titles ["首页","","我的"] give a count of 1 and arrays of length 2.
                if (StringUtils.isEmpty(tabTitle)) {
                    emptyTitleCount++;
                }
            }
            /**初始化新的数据源**/
            newTitles = new String[list.size() - emptyTitleCount];
            newNormalIcons = new String[list.size() - emptyTitleCount];
            newSeleIcons = new String[list.size() - emptyTitleCount];
            int i = 0;
            // i advances only on non-empty titles, so entries keep their order and each icon stays
            // paired with its title.
            for (int j = 0; j < mTitles.length; j++) {
                if (StringUtils.isNotEmpty(mTitles[j])) {
                    newTitles[i] = mTitles[j];
                    newNormalIcons[i] = mNormalIcons[j];
                    newSeleIcons[i] = mSeleIcons[j];
                    i++;
                }
            }
            // setupWithViewPager comes after every setter, so the bar is linked to the pager once
            // its icons, colours, titles and sizes are in place.
            tabbar.setSeleUrls(newSeleIcons);
            tabbar.setNormalUrls(newNormalIcons);
            tabbar.setImgPaddint(StringUtils.dip2px(this, 2));
            tabbar.setSeleColor(HomeThemeColorUtil.getCheckColor());
            tabbar.setNormalColor(HomeThemeColorUtil.getNormalColor());
            tabbar.setDataText(newTitles);
            tabbar.setTextSize(12);
            tabbar.setImgSize(StringUtils.dip2px(this,25),StringUtils.dip2px(this,25));
            tabbar.setupWithViewPager(viewPager);
        } catch (Exception e) {
            new CommonDialog.Builder(this)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setTitle("警告", R.color.global_base)
                    .setMessage("界面配置信息出错,是否重启App?")
                    .setPositiveButton("重启", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Starts the app's launch activity with CLEAR_TOP and then finishes
                            // this screen; if the launch intent is null, only the flag step is
                            // skipped.
                            Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                            if (mStartActivity != null) {
                                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                            startActivity(mStartActivity);
                            finish();
                        }
                    }, R.color.global_base)
                    .setNegativeButton("退出", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    }, R.color.global_black_lv2)
                    .show();
        }

        // The listener shows each state message as a toast and stores the version data in the app
        // config under "versionBean", which onKeyDown clears when the app exits.
        UpdateAPK updateAPK = new UpdateAPK(this, false).setListener(new UpdateAPK.OnStateListener() {
            @Override
            public void onState(String msg) {
                Toasty.normal(HomeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void getData(VersionBean.DataBean bean) {
                ((AppContext) getApplication()).getConfData().put("versionBean", bean);
            }
        });
        updateAPK.checkUpdate();
    }

    /**
     * true drops LIGHT_STATUS_BAR so the status icons turn light; false restores the dark icons
     * set in onCreate. LAYOUT_FULLSCREEN is kept either way, and below API 23 nothing changes.
     */
    public void setBarTextColor(boolean lightText) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (lightText){
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            } else {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        }
    }

    /**
     * Shows a dialog that back and outside taps cannot dismiss. "重新获取" starts the launch activity
     * again with CLEAR_TOP without finishing this one, and "残忍退出" finishes it.
     */
    @Override
    public void setConfigError() {
        new CommonDialog.Builder(this)
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setTitle("提示", R.color.global_black_lv1)
                .setMessage("重新获取配置信息，否则将退出", R.color.global_gray_lv1)
                .setPositiveButton("重新获取", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent mStartActivity = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
                        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(mStartActivity);
                    }
                }, R.color.global_black_lv2)
                .setNegativeButton("残忍退出", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, R.color.global_base)
                .show();
    }

    /**
     * Back first lets a fullscreen video leave fullscreen, and that press leaves lastBackPressTime
     * unchanged. Otherwise a press more than 800 ms after the last recorded one shows a hint and
     * is consumed, and a press within 800 ms exits.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Long currentTimeMillis = System.currentTimeMillis();
            if (GSYVideoPlayer.backFromWindowFull(this)) {
                return true;
            }
            // Example: presses at 10000 and 10500 ms; the first shows the hint, and the second
            // comes 500 ms later, which is within 800, so it exits.
            if (currentTimeMillis - this.lastBackPressTime > 800) {
                this.lastBackPressTime = currentTimeMillis;
                Toasty.normal(this, "再按一次退出").show();
                return true;
            } else {
                // On exit, the circle_local entry is removed from Hawk and the stored versionBean
                // is cleared before finish; the key event then still goes on to super.
                if (Hawk.contains("circle_local")) {
                    Hawk.delete("circle_local");
                }
                ((AppContext) getApplication()).getConfData().put("versionBean", null);
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start for "首页" is reported to both Baidu StatService and Umeng MobclickAgent;
        // onPause sends the matching end calls.
        StatService.onResume(this);
        StatService.onPageStart(this, "首页");
        MobclickAgent.onPageStart("首页");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
        StatService.onPageEnd(this, "首页");
        MobclickAgent.onPageEnd("首页");
        MobclickAgent.onPause(this);
    }

    /**
     * Showing the keyboard changes nothing here; the bar is hidden only through hideTabbar.
     */
    @Override
    public void showkeyboard() {

    }

    @Override
    public void hideKeyboard() {
        // Brings the tab bar back once the keyboard goes away.
        tabbar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the input listener added in initView before the base class tears down.
        removeInputListener(this);
        super.onDestroy();
    }
}
