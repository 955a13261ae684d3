/*
 * Shows the tab title passed through the fragment's arguments as centred text. withTitle puts the
 * title into a new arguments bundle and returns the same fragment, so subclasses get their own
 * type back. A fragment must be created through withTitle, because onCreateView reads the title
 * from its arguments.
 */
package com.ixnevex.cloud.webtv.yunshang.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A home tab page that holds nothing but its name: it shows its tab's title.
 */
public class TitleFragment extends Fragment {

    protected static <T extends TitleFragment> T withTitle(T fragment, String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(getArguments().getString("title"));
        return title;
    }
}
