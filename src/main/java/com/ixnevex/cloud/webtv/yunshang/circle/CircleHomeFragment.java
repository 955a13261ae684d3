/*
 * Builds the circle tab's screen: a title taken from the fragment's arguments, a post button
 * routed through RouterManager, and a ViewPager of two child pages bound to a TabLayout. The tabs
 * take their labels from the adapter's page titles, so PAGES sets both the page count and the
 * labels.
 */
package com.ixnevex.cloud.webtv.yunshang.circle;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.CircleMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend.FriendMomentFragment;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;

/**
 * The home screen's circle tab (menu type 17): the moments and the friends' moments under the
 * tab's title, and a button that opens a new post ("circle_add") once logged in.
 */
public class CircleHomeFragment extends Fragment {
    /**
     * Index 0 is the moments page and index 1 the friends' page; getItem relies on this order.
     */
    private static final String[] PAGES = {"动态", "好友"};

    /**
     * This is the only place the "title" argument is set. onCreateView reads it back without a
     * null check, so the fragment is expected to be made here.
     */
    public static CircleHomeFragment newInstance(String title) {
        CircleHomeFragment fragment = new CircleHomeFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_home, container, false);
        ((TextView) view.findViewById(R.id.circle_title)).setText(getArguments().getString("title"));
        view.findViewById(R.id.circle_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterManager.intercepterRouter("circle_add", null, -1, getActivity());
            }
        });
        ViewPager pager = view.findViewById(R.id.circle_pager);
        // The child fragment manager keeps the pages nested in this fragment. FragmentPagerAdapter
        // calls getItem only when it does not already hold a page for that position.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Any position other than 0 yields the friends' page.
                return position == 0 ? new CircleMomentFragment() : new FriendMomentFragment();
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return PAGES[position];
            }
        });
        ((TabLayout) view.findViewById(R.id.circle_tabs)).setupWithViewPager(pager);
        return view;
    }
}
