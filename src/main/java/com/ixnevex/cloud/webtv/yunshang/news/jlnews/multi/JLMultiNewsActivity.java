/*
 * Shows a city's list in a single fragment, under a toolbar titled from the intent's "title"
 * extra; the toolbar's home button acts as Back.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.fragment.JLMultiNewsItemFragment;

/**
 * The media accounts of one city, opened as "jl_multi_list" with its "title" and "cityId".
 */
@Route("jl_multi_list")
public class JLMultiNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jlnews_list);
        Toolbar toolbar = findViewById(R.id.toolbar_layout);
        setSupportActionBar(toolbar);
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        // Runs only on first creation. After a recreation, the fragment manager restores the
        // fragment it already holds, and adding here would put a second copy in fragment_layout.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, JLMultiNewsItemFragment.newInstance(getIntent().getIntExtra("cityId", 0)))
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (android.R.id.home == item.getItemId()) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
