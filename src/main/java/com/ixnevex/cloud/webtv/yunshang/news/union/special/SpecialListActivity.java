/*
 * Special list screen opened on route "special". It shows the intent's title in its own bar and
 * closes on back. On first creation it adds a SpecialListFragment for the intent's "sectionId",
 * with an empty title and with the fragment's own bar hidden, because this bar already shows the
 * title.
 */
package com.ixnevex.cloud.webtv.yunshang.news.union.special;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;

/**
 * 专题列表: the title from the intent over a SpecialListFragment of the intent's section id.
 */
@Route("special")
public class SpecialListActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_union_special);
        ((TextView) findViewById(R.id.title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // After recreation the fragment manager restores the fragment it already holds, so adding
        // it again would stack a second list over the first.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_layout, SpecialListFragment.newInstance("", getIntent().getStringExtra("sectionId"), false))
                    .commit();
        }
    }
}
