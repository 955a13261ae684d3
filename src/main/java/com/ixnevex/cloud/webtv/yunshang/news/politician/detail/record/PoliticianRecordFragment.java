/*
 * Shows a leader's record entries as a list of date-prefixed lines inside a loading mask, and
 * fetches them only once the fragment is both visible and has its view. onCreateView inflates and
 * caches the view once, and both it and setUserVisibleHint go through lazyLoad, whose flags let
 * loadData run a single time. Results come back through the presenter to setRecord or setError,
 * which update the shared mDataList and the mask state.
 */
package com.ixnevex.cloud.webtv.yunshang.news.politician.detail.record;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.PoliticianRecordBean;
import com.ixnevex.cloud.webtv.yunshang.utils.DateUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.NetUtil;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PoliticianRecordFragment extends BaseFragment implements PoliticianRecordContract.PoliticianRecordView {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.load_mask)
    LoadingLayout loadMask;

    /**
     * Cached root view, returned again when the pager recreates this fragment's view, so bindings
     * and loaded rows persist.
     */
    private View view;
    private String leaderId;
    private CommonAdapter commonAdapter;

    /**
     * mIsPrepared turns true once views exist, and mIsInited turns true when loading starts, which
     * blocks any later load.
     */
    private boolean mIsPrepared;
    private boolean mIsInited;
    private PoliticianRecordPresenter mPresenter;
    /**
     * The adapter holds this same list, so it is changed in place and never reassigned.
     */
    private List<PoliticianRecordBean> mDataList = new ArrayList<>();
    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    /**
     * The id goes into the arguments as well as the field, because onCreateView reads it back from
     * the arguments.
     */
    public static PoliticianRecordFragment newInstance(String leaderId) {
        PoliticianRecordFragment fragment = new PoliticianRecordFragment();
        fragment.setLeaderId(leaderId);
        Bundle bundle = new Bundle();
        bundle.putString("leaderId", leaderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("InflateParams")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (view == null) {
            leaderId = getArguments().getString("leaderId");
            view = inflater.inflate(R.layout.fragment_politician_record, null);
            ButterKnife.bind(this, view);
            mPresenter = new PoliticianRecordPresenter(this);
            mIsPrepared = true;
            lazyLoad();
        }
        return view;
    }

    public void lazyLoad() {
        // setUserVisibleHint can arrive before the view exists; mIsPrepared is then false, and the
        // call from onCreateView does the load later.
        if (!getUserVisibleHint() || !mIsPrepared || mIsInited) return;
        loadData();
    }

    private void loadData() {
        // Set before initView, so any later lazyLoad call returns early.
        mIsInited = true;
        initView();
        setListener();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            lazyLoad();
    }

    private void initView() {
        // Stays in the loading state until setRecord or setError replaces it.
        loadMask.setStatus(LoadingLayout.Loading);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        commonAdapter = new CommonAdapter<PoliticianRecordBean>(getContext(), R.layout.item_politician_record, mDataList) {
            @Override
            protected void convert(ViewHolder holder, PoliticianRecordBean item, int position) {
                // Each row is the formatted taking time, a full-width comma, then the description.
                holder.setText(R.id.content, DateUtils.politicianRecordFormat(item.getTakingTime()) + "，" + item.getDescription());
            }
        };
        recycleView.setAdapter(commonAdapter);
        mPresenter.getRecord(leaderId);
    }

    private void setListener() {
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View view) {
                // The button shows a loading label while the retry runs; setRecord and setError
                // restore the retry label.
                loadMask.setReloadButtonText("加载中...");
                mPresenter.getRecord(leaderId);
            }
        });
    }

    @Override
    public void setRecord(List<PoliticianRecordBean> records) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Success);
        // records is non-empty here, because the model reports an empty list through setError
        // instead.
        mDataList.clear();
        mDataList.addAll(records);
        commonAdapter.notifyDataSetChanged();
    }

    @Override
    public void setError(String error) {
        loadMask.setReloadButtonText("点击重试~");
        loadMask.setStatus(LoadingLayout.Error);
        // With no network, the network-error image and text are shown whatever message arrived.
        // Otherwise a message containing "暂无" gets the empty-content image; the model sends this
        // for an empty list or code 202. Any other message gets the error image.
        if (!NetUtil.isNetworkAvalible(getContext())) {
            loadMask.setErrorImage(R.drawable.error_network);
            loadMask.setErrorText("网络异常，请检查您的网络！");
        } else {
            if (error.contains("暂无")) {
                loadMask.setErrorImage(R.drawable.empty_content);
                loadMask.setErrorText(error);
            } else {
                loadMask.setErrorImage(R.drawable.error_content);
                loadMask.setErrorText(error);
            }
        }

    }
}
