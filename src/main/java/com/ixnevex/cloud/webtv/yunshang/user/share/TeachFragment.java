/*
 * Shows the invite steps and opens the full guide through the "teachactivity" route, passing on
 * the url it was created with.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;

/**
 * How inviting works, with a link to the whole guide (TeachActivity, showing the page at url, or
 * the built-in rules when url is empty).
 */
public class TeachFragment extends BaseFragment {

    public static TeachFragment newInstance(String url) {
        // The url goes into the arguments, so it is kept when the system recreates the fragment.
        TeachFragment fragment = new TeachFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teach, container, false);
        view.findViewById(R.id.teach_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The url is read at click time and sent as the "url" extra that TeachActivity
                // reads; a null or empty value there shows the built-in rules.
                Router.build("teachactivity").with("url", getArguments().getString("url")).go(TeachFragment.this);
            }
        });
        return view;
    }
}
