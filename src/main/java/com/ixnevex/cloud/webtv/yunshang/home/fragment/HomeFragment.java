package com.ixnevex.cloud.webtv.yunshang.home.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.weavey.loading.lib.LoadingLayout;

/**
 * The home page (home style "1"): a title bar in the theme colour with the title logo, search and,
 * when the app has a circle tab, the circle's messages; under it the home sections and news
 * (HomeSections), and the messages the sections bring pop up.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    ImageView search;
    @BindView(R.id.circleMessage)
    ImageView circleMessage;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.title_content)
    RelativeLayout titleContent;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.loading_mask)
    LoadingLayout loadingMask;
    @BindView(R.id.media_enter)
    ImageView mediaEnter;
    private View view;

    /** isSwitch: the app has a circle tab; appTitleLogo: the logo shown for the title. */
    public static HomeFragment newInstance(boolean isSwitch, String appTitleLogo) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSwitch", isSwitch);
        args.putString("appTitleLogo", appTitleLogo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is kept, so the loaded page survives the pager dropping it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_home, container, false);
            ButterKnife.bind(this, view);
            initView();
            HomeSections sections = new HomeSections(this, listview, refresh, loadingMask, "1");
            sections.setPresenter(new HomeFragmentPresenter(sections));
            sections.load();
        }
        return view;
    }

    private void initView() {
        titleLayout.setBackgroundColor(HomeThemeColorUtil.getCheckColor());
        circleMessage.setVisibility(getArguments().getBoolean("isSwitch") ? View.VISIBLE : View.GONE);
        String appTitleLogo = getArguments().getString("appTitleLogo");
        if (StringUtils.isNotEmpty(appTitleLogo)) {
            ImageView logo = titleContent.findViewById(R.id.title_logo);
            logo.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            Glide.with(this).load(appTitleLogo).into(logo);
        }
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("search").go(HomeFragment.this);
            }
        });
        circleMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("circle_messages").go(HomeFragment.this);
            }
        });
    }
}
