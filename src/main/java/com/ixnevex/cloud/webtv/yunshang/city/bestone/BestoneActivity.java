/*
 * Phone directory screen that lists directory types and can replace that list with search results.
 * onCreate wires the back, search and reload actions, then loadTypes shows loading and asks the
 * presenter. Results arrive in getDataSuccess or searchSuccess, which refill their own list, put a
 * new adapter on the single RecyclerView and switch the loading mask to success or empty; either
 * error callback shows the error state. A tap on a type routes to "bestone_type_list" with the
 * whole type object, whose entries that screen lists.
 */
package com.ixnevex.cloud.webtv.yunshang.city.bestone;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.chenenyu.router.Router;
import com.chenenyu.router.annotation.Route;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseActivity;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneItemTypeJson;
import com.ixnevex.cloud.webtv.yunshang.entity.json.BestoneTypeJson;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The phone directory: its types (a type opens its entries) and a search of the entries by name.
 */
@Route("bestone_type")
public class BestoneActivity extends BaseActivity implements BestoneContract.BestoneView {
    /**
     * types and items are kept apart, but both are shown in the same recyclerView, so whichever
     * result arrived last is the one on screen.
     */
    private final List<BestoneTypeJson.TypeBean> types = new ArrayList<>();
    private final List<BestoneItemTypeJson.ItemBean> items = new ArrayList<>();
    private LoadingLayout loadMask;
    private RecyclerView recyclerView;
    private EditText searchEdit;
    private BestonePresenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bestone);
        mPresenter = new BestonePresenter(this);
        loadMask = findViewById(R.id.load_mask);
        searchEdit = findViewById(R.id.search_edit);
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadMask.setStatus(LoadingLayout.Loading);
                // The search text is sent as typed, empty text included, and the keyboard is
                // hidden after the request starts.
                mPresenter.search(searchEdit.getText().toString());
                hideInput();
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // Reload only calls loadTypes, so after a failed search it brings back the type
                // list, not the search.
                loadTypes();
            }
        });
        loadTypes();
    }

    private void loadTypes() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getData();
    }

    @Override
    public void getDataSuccess(List<BestoneTypeJson.TypeBean> data) {
        types.clear();
        types.addAll(data);
        // A new adapter on each success replaces whatever list was shown before, search results
        // included.
        recyclerView.setAdapter(new CommonAdapter<BestoneTypeJson.TypeBean>(this, R.layout.item_bestone_type, types) {
            @Override
            protected void convert(ViewHolder holder, final BestoneTypeJson.TypeBean type, int position) {
                holder.setText(R.id.type_name, type.getName());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The type travels as an extra and is read back with getSerializableExtra,
                        // so TypeBean has to stay serializable.
                        Router.build("bestone_type_list").with("type", type).go(BestoneActivity.this);
                    }
                });
            }
        });
        // An empty type list shows the empty state with its own text; otherwise the list is shown.
        showList(types.isEmpty(), "暂无号码分类");
    }

    @Override
    public void getDataError(String message) {
        showError(message);
    }

    @Override
    public void searchSuccess(List<BestoneItemTypeJson.ItemBean> data) {
        items.clear();
        items.addAll(data);
        // false: search results are shown without letter headers.
        recyclerView.setAdapter(new BestoneItemAdapter(this, items, false));
        showList(items.isEmpty(), "未找到相关号码");
    }

    @Override
    public void searchError(String message) {
        showError(message);
    }

    private void showList(boolean empty, String emptyText) {
        if (empty) {
            loadMask.setEmptyText(emptyText);
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setStatus(LoadingLayout.Success);
        }
    }

    private void showError(String message) {
        loadMask.setErrorText(message);
        loadMask.setStatus(LoadingLayout.Error);
    }
}
