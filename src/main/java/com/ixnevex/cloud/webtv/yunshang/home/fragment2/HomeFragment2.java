/*
 * Builds the second-style home screen from its arguments. newInstance packs the home style, both
 * logo URLs, the third menus and the circle switch into a Bundle, and onCreateView reads them
 * back. It colours the title bar, loads the logos with Glide, shows or hides the circle-messages
 * button and wires search and messages to their routes. The third menus become equal-width entries
 * in one row, and the home list is added as a child fragment in home_container, carrying the home
 * style on. Taps go through the Router or HomeSections.openMenu, with this fragment as the caller.
 */
package com.ixnevex.cloud.webtv.yunshang.home.fragment2;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.AppConfigBean;
import com.ixnevex.cloud.webtv.yunshang.home.fragment.HomeSections;
import com.ixnevex.cloud.webtv.yunshang.home.fragment2.main.HomeListFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.HomeThemeColorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The second home style (any home style but "1"): a title bar in the theme colour with the app
 * logo, the title logo, search and, when the app has a circle tab, the circle's messages; a row
 * of the third menus as quick entries; and the home list (HomeListFragment) under them.
 */
public class HomeFragment2 extends BaseFragment {

    public static HomeFragment2 newInstance(String homeStyle, String appLogo, String appTitleLogo,
                                            List<AppConfigBean.ThreeMenus> threeMenus, boolean isSwitch) {
        HomeFragment2 fragment = new HomeFragment2();
        Bundle args = new Bundle();
        args.putString("homeStyle", homeStyle);
        args.putString("appLogo", appLogo);
        args.putString("appTitleLogo", appTitleLogo);
        // The list is copied into an ArrayList because putSerializable needs a Serializable and
        // the List interface is not one; a null list stays null, and setThreeMenus then hides the
        // row.
        args.putSerializable("threeMenus", threeMenus == null ? null : new ArrayList<>(threeMenus));
        args.putBoolean("isSwitch", isSwitch);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home2, container, false);
        Bundle args = getArguments();
        view.findViewById(R.id.title_layout).setBackgroundColor(HomeThemeColorUtil.getCheckColor());
        Glide.with(this).load(args.getString("appLogo")).into((ImageView) view.findViewById(R.id.app_logo));
        Glide.with(this).load(args.getString("appTitleLogo")).into((ImageView) view.findViewById(R.id.title_logo));
        // isSwitch alone decides whether the circle-messages button is shown; its click listener
        // is set either way but can only be tapped while the button is visible.
        view.findViewById(R.id.circleMessage).setVisibility(args.getBoolean("isSwitch") ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("search").go(HomeFragment2.this);
            }
        });
        view.findViewById(R.id.circleMessage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.build("circle_messages").go(HomeFragment2.this);
            }
        });
        // The cast is unchecked; it holds because newInstance stored an ArrayList of ThreeMenus
        // under this key.
        setThreeMenus(view.findViewById(R.id.three_menus), (List<AppConfigBean.ThreeMenus>) args.getSerializable("threeMenus"));
        // The child fragment manager restores its children after the fragment is recreated, so the
        // home list is only added when none sits in the container yet; adding it again would stack
        // a second list on the first.
        if (getChildFragmentManager().findFragmentById(R.id.home_container) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.home_container, HomeListFragment.newInstance(args.getString("homeStyle")))
                    .commit();
        }
        return view;
    }

    /** One entry per third menu, its icon over its name; a tap opens the screen of its kind. */
    private void setThreeMenus(LinearLayout row, List<AppConfigBean.ThreeMenus> threeMenus) {
        if (threeMenus == null || threeMenus.isEmpty()) {
            row.setVisibility(View.GONE);
            return;
        }
        for (final AppConfigBean.ThreeMenus menu : threeMenus) {
            View entry = LayoutInflater.from(getContext()).inflate(R.layout.item_home_menu, row, false);
            ((TextView) entry.findViewById(R.id.menu_name)).setText(menu.getMenuName());
            Glide.with(this).load(menu.getMenuIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.menu_default).error(R.drawable.menu_default))
                    .into((ImageView) entry.findViewById(R.id.menu_icon));
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HomeSections.openMenu(HomeFragment2.this, menu.getTypeId(), menu.getMenuName(), menu.getUrl());
                }
            });
            // Width 0 with weight 1 gives every entry the same share of the row, so four menus
            // each take a quarter of its width.
            row.addView(entry, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
