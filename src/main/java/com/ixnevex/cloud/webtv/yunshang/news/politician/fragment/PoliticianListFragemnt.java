/*
 * Shows a government body's leaders in two lists: level 1 leaders in a vertical list with
 * dividers, and all others in a three-column grid, with a loading mask covering the load, empty
 * and error states. Data loads lazily: onCreateView binds the views and creates the presenter. The
 * first time the fragment is both visible and prepared, initView builds the adapters and requests
 * the list for govId, then setListener attaches the reload and click handlers. The presenter
 * answers through setList or setError, which switch the mask and refill the two lists, and tapping
 * a leader opens the detail route with that leader's bean.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chenenyu.router.Router;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianLeaderBean;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.ixnevex.cloud.webtv.yunshang.view.VerticalTextView;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PoliticianListFragemnt extends BaseFragment implements PoliticianListContract.PoliticianListView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;
    @BindView(R.id.recycle_view2)
    RecyclerView recycleView2;

    /**
     * Root view kept across onCreateView calls so the layout is inflated, bound and loaded only
     * once per fragment instance.
     */
    private View view;
    /**
     * Both lists are handed to the adapters in initView and filled only by setList, so they are
     * cleared and refilled in place rather than replaced.
     */
    private List<PoliticianLeaderBean> levelOneList = new ArrayList<>();
    private List<PoliticianLeaderBean> otherLevelList = new ArrayList<>();
    private CommonAdapter levelOneAdapter;
    private CommonAdapter otherLevelAdapter;
    private PoliticianListPresenter mPresenter;
    private String govId;
    /**
     * Set once the first load has started; lazyLoad checks it so the adapters and the request are
     * set up at most once.
     */
    private boolean mIsInited;
    /**
     * Set after the views are bound; until then a visibility change cannot load, because the bound
     * views do not exist yet.
     */
    private boolean mIsPrepared;

    /**
     * newInstance also keeps govId in the arguments Bundle, so a fragment the system recreates
     * reads it back there.
     */
    public void setGovId(String govId) {
        this.govId = govId;
    }

    /**
     * Stores govId both in the field and in the arguments; onCreateView overwrites the field from
     * the arguments, so the arguments copy is what the request uses.
     */
    public static PoliticianListFragemnt newInstance(String govId) {
        PoliticianListFragemnt fragemnt = new PoliticianListFragemnt();
        fragemnt.setGovId(govId);
        Bundle bundle = new Bundle();
        bundle.putString("govId", govId);
        fragemnt.setArguments(bundle);
        return fragemnt;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            // Arguments must have been set, as newInstance does; otherwise getArguments() returns
            // null here.
            govId = getArguments().getString("govId");
            view = inflater.inflate(R.layout.fragment_politician_list, null);
            ButterKnife.bind(this, view);
            mPresenter = new PoliticianListPresenter(this);
            // Marked prepared before lazyLoad so that, if the fragment is already visible, the
            // first load starts here; otherwise setUserVisibleHint starts it later.
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    public void lazyLoad() {
        // Loads only when visible, bound and not yet loaded; for example, a visible hint that
        // arrives before onCreateView returns here, and onCreateView's own call then does the
        // load.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) {
            return;
        }
        loadData();
    }

    private void loadData() {
        // Flag set first so that any later lazyLoad call returns early.
        mIsInited = true;
        // initView must run before setListener, which attaches listeners to the adapters that
        // initView creates.
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    private void initView() {
        // The mask stays in the loading state until setList or setError answers the request sent
        // at the end of this method.
        loadMask.setStatus(LoadingLayout.Loading);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.item_leader_divider));
        recycleView.addItemDecoration(itemDecoration);
        levelOneAdapter = new CommonAdapter<PoliticianLeaderBean>(getContext(), R.layout.item_politician_leader1, levelOneList) {
            @Override
            protected void convert(ViewHolder holder, PoliticianLeaderBean data, int position) {
                ImageView view = holder.getView(R.id.cover);
                // The same default image shows while loading and on failure, so a leader with a
                // missing or broken logo still shows a cover.
                Glide.with(getContext().getApplicationContext()).load(data.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(view);
                VerticalTextView name = holder.getView(R.id.name);
                name.setText(data.getName());

                VerticalTextView positionText = holder.getView(R.id.position);
                positionText.setText(data.getPosition());
            }
        };
        recycleView.setAdapter(levelOneAdapter);

        // Three columns: for example, seven leaders who are not level 1 lay out as rows of 3, 3
        // and 1.
        recycleView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        otherLevelAdapter = new CommonAdapter<PoliticianLeaderBean>(getContext(), R.layout.item_politician_leader2, otherLevelList) {
            @Override
            protected void convert(ViewHolder holder, PoliticianLeaderBean data, int position) {
                ImageView view = holder.getView(R.id.cover);
                Glide.with(getContext().getApplicationContext()).load(data.getLogo()).apply(new RequestOptions().placeholder(R.drawable.cover_large_default).error(R.drawable.cover_large_default)).into(view);
                holder.setText(R.id.name, data.getName());
            }
        };
        recycleView2.setAdapter(otherLevelAdapter);

        // The request is sent only after both adapters exist, since the answer notifies them.
        mPresenter.getLeaderList(govId);
    }

    private void setListener() {
        loadMask.setOnReloadListener(v -> {
            // Shows a loading label on the reload button while retrying with the same govId;
            // setList and setError set it back to the retry label.
            loadMask.setReloadButtonText("加载中...");
            mPresenter.getLeaderList(govId);
        });

        levelOneAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes levelOneList, which holds only the level 1 items, not the full
                // response.
                bundle.putSerializable("bean", levelOneList.get(position));
                // Opens the detail route with the tapped bean wrapped in a Bundle passed under the
                // key bundle.
                Router.build("politician_detail").with("bundle", bundle).go(PoliticianListFragemnt.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false leaves long presses unhandled.
                return false;
            }
        });

        otherLevelAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                Bundle bundle = new Bundle();
                // The position indexes otherLevelList, the items whose level is not 1.
                bundle.putSerializable("bean", otherLevelList.get(position));
                Router.build("politician_detail").with("bundle", bundle).go(PoliticianListFragemnt.this);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<PoliticianLeaderBean> list) {
        // Restores the retry label that the reload listener replaced.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        levelOneList.clear();
        otherLevelList.clear();
        // Splits by level: levels [1, 2, 1, 3] put items 0 and 2 in the top list and items 1 and 3
        // in the grid. The list must be non-null; the model only passes non-empty data here.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getLevel() == 1) levelOneList.add(list.get(i));
            else otherLevelList.add(list.get(i));
        }
        levelOneAdapter.notifyDataSetChanged();
        otherLevelAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // Offline is checked first, so without a network the network image shows whatever the
        // message says. Otherwise a message containing 暂无 ('none yet'), which the model sends for
        // an empty result, gets the empty-content image, and any other message gets the error
        // image.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else if (error.contains("暂无")) {
            loadMask.setErrorImage(R.drawable.empty_content);
            loadMask.setErrorText(error);
        } else {
            loadMask.setErrorImage(R.drawable.error_content);
            loadMask.setErrorText(error);
        }
    }
}
