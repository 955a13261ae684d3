/*
 * Shows the entries of one directory type taken from the "type" extra, with letter headers and an
 * index bar kept in step with the list. Touching a letter on the bar scrolls the first entry with
 * that letter to the top. Scrolling the list moves the bar to the letter of the first visible
 * entry. Both handlers read the same items list the adapter shows.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone.ontype;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.city.bestone.BestoneItemAdapter;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneItemTypeJson;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneTypeJson;

import java.util.List;

/**
 * The entries of one directory type (the "type" extra), in letter order, with the A-Z index bar:
 * touching a letter moves the list to its first entry, and scrolling the list moves the bar.
 */
@Route("bestone_type_list")
public class BestoneTypeActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestone_type);
        // The screen needs the "type" extra set by the directory screen; its name and list are
        // read from it directly.
        BestoneTypeJson.TypeBean type = (BestoneTypeJson.TypeBean) getIntent().getSerializableExtra("type");
        final List<BestoneItemTypeJson.ItemBean> items = type.getList();
        ((TextView) findViewById(R.id.title)).setText(type.getName());
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new BestoneItemAdapter(this, items, true));

        final IndexBarView indexBar = findViewById(R.id.index_bar);
        indexBar.setIndexOnClickListener(new IndexBarView.IndexOnClickListener() {
            @Override
            public void indexOnClick(int position, String text) {
                // Linear scan for the first entry with the touched letter: with letters A, A, C,
                // touching C puts index 2 at the top; a letter with no entry leaves the list where
                // it is.
                for (int i = 0; i < items.size(); i++) {
                    if (text.equals(items.get(i).getLetter())) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                int first = layoutManager.findFirstVisibleItemPosition();
                // findFirstVisibleItemPosition returns -1 when no item is visible, which the check
                // skips.
                if (first >= 0) {
                    indexBar.moveToPositionFormTag(items.get(first).getLetter());
                }
            }
        });
    }
}
