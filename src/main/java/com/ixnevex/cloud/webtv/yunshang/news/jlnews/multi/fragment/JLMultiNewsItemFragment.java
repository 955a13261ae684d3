/*
 * Shows a list of news entries, each a cover image and a name, fetched for one city id, and opens
 * an entry's URL when it is tapped. Each onCreateView builds a JLMultiNewsItemPresenter, which
 * creates the model. The model's HTTP result comes back through the presenter into setList or
 * setError here. The LoadingLayout mask starts in the loading state, switches to success, empty or
 * error from those callbacks, and its reload button repeats the fetch.
 */
package com.ixnevex.cloud.webtv.yunshang.news.jlnews.multi.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.JLMultiNewsListBean;
import com.ixnevex.cloud.webtv.yunshang.utils.StringUtils;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class JLMultiNewsItemFragment extends BaseFragment implements JLMultiNewsItemContract.JLMultiNewsItemView {
    /**
     * Inflated layout kept across onCreateView calls; it is null only before the first inflation,
     * which is also the only time the city id is read from the arguments.
     */
    private View rootView;
    private JLMultiNewsItemPresenter mPresenter;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Passed by reference to the adapter, so setList clears and refills this same instance;
     * assigning a new list here would detach it from the adapter.
     */
    private List<JLMultiNewsListBean> mDataList = new ArrayList<>();
    private CommonAdapter commonAdapter;
    /**
     * Set through setCityId, then overwritten from the arguments Bundle on first inflation; each
     * fetch and reload sends this value.
     */
    private int cityId;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    /**
     * cityId is also kept in the arguments Bundle, so a fragment the system recreates reads it
     * back there.
     */
    public static JLMultiNewsItemFragment newInstance(int cityId) {
        JLMultiNewsItemFragment fragment = new JLMultiNewsItemFragment();
        fragment.setCityId(cityId);
        Bundle bundle = new Bundle();
        bundle.putInt("cityId", cityId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept and reused, so a second onCreateView returns the same view and
        // rebinds it. It also builds a new presenter each time; the divider is added only once.
        if (rootView == null) {
            cityId = getArguments().getInt("cityId");
            rootView = inflater.inflate(R.layout.fragment_jl_multi_item, container, false);
        }
        ButterKnife.bind(this, rootView);
        mPresenter = new JLMultiNewsItemPresenter(this);
        initView();
        setListener();
        // Each onCreateView starts a fresh fetch, even when the cached view already shows data.
        mPresenter.getList(cityId);
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Must run before setListener, which attaches the click listener to the adapter created here;
     * each call replaces the adapter, which then binds rows from mDataList.
     */
    private void initView() {
        loadMask.setStatus(LoadingLayout.Loading);
        loadMask.setReloadButtonText("点击重试~");
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The guard keeps a reused RecyclerView from gaining one more divider on every
        // onCreateView.
        if (recycleView.getItemDecorationCount() == 0)
            recycleView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.HORIZONTAL, 1,
                ContextCompat.getColor(getContext(), R.color.global_gray_lv3)));//颜色代表间隔条的样式
        recycleView.setAdapter(commonAdapter = new CommonAdapter<JLMultiNewsListBean>(getContext(), R.layout.item_jl_multi_news, mDataList) {
            @Override
            protected void convert(ViewHolder holder, JLMultiNewsListBean bean, int position) {
                ImageView coverView = holder.getView(R.id.cover);
                // The default cover shows both while the image loads and when it fails to load.
                Glide.with(getContext())
                        .load(bean.getCover())
                        .apply(new RequestOptions().error(R.drawable.cover_normal_default).placeholder(R.drawable.cover_normal_default))
                        .into(coverView);
                holder.setText(R.id.title, bean.getName());
            }
        });
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getList(cityId);
            }
        });
        commonAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // An item with an empty getMcrosite_url only shows a toast; otherwise the router
                // opens the "adv" page with that URL, the item's name as title and sharing turned
                // off.
                if (StringUtils.isEmpty(mDataList.get(position).getMcrosite_url())){
                    showToast("暂未开通融合号",4);
                }else {
                    Router.build("adv").with("url", mDataList.get(position).getMcrosite_url()).with("title", mDataList.get(position).getName())
                            .with("hasShare", false).go(JLMultiNewsItemFragment.this);
                }
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                return false;
            }
        });
    }

    @Override
    public void setList(List<JLMultiNewsListBean> list) {
        // Restores the retry label, which the reload listener had switched to the loading text.
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // Replaces rather than appends, so a reload swaps out the whole list.
        mDataList.clear();
        mDataList.addAll(list);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(int status) {
        loadMask.setReloadButtonText("点击重试~");
        // The model sends 0 for an empty list or a 202 code; any other value, such as 1 on a
        // network failure, shows the error state.
        if (status == 0) {
            loadMask.setStatus(LoadingLayout.Empty);
            loadMask.setEmptyText("暂无任何内容");
        } else {
            loadMask.setStatus(LoadingLayout.Error);
            loadMask.setEmptyText("获取数据失败！");
        }
    }
}
