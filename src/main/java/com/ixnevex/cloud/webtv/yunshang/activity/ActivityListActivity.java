/*
 * Hosts the campaign list. It sets the activity_news_title layout and places one
 * ActivityListFragment, built with the intent's "title" extra, into the fragment_layout container.
 */
package com.ixnevex.cloud.webtv.yunshang.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * The screen under route "activity_list": the campaign list of the campaigns tab under the "title".
 */
@Route("activity_list")
public class ActivityListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_title);
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the one it already holds and a second add would stack another list.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout,
                    ActivityListFragment.newInstance(getIntent().getStringExtra("title"))).commit();
        }
    }
}
