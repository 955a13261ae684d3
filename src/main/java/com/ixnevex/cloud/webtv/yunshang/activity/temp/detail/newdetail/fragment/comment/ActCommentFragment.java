/*
 * Lists a campaign's comments over a loading mask and posts new ones. onCreate reads the campaign
 * id, builds the presenter and joins the event bus, and onCreateView sets up the list and starts
 * the first load. A comment event from the bus is sent under the stored user name, and a
 * successful send reloads the list.
 */
package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment.comment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonActComment;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The comments tab of a campaign's page; it sends the comments the page's input bar posts as
 * Event.ActivityEvent.
 */
public class ActCommentFragment extends BaseFragment implements ActCommentContract.ActCommentView {
    private LoadingLayout loadMask;
    private final List<JsonActComment.Comment> mData = new ArrayList<>();
    private CommonAdapter<JsonActComment.Comment> mAdapter;
    private ActCommentPresenter mPresenter;
    private int actId;

    public static ActCommentFragment newInstance(int actId) {
        ActCommentFragment fragment = new ActCommentFragment();
        Bundle args = new Bundle();
        args.putInt("actId", actId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read here, so the fragment must be built through newInstance. This
        // runs before onCreateView, whose load() needs the id.
        actId = getArguments().getInt("actId");
        mPresenter = new ActCommentPresenter(this);
        // Paired with the unregister in onDestroy, so the bus does not keep a destroyed fragment.
        BusFactory.getBus().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_act_comment, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView list = view.findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(mAdapter = new CommonAdapter<JsonActComment.Comment>(getContext(), R.layout.item_act_comment, mData) {
            @Override
            protected void convert(ViewHolder holder, JsonActComment.Comment comment, int position) {
                holder.setText(R.id.name, comment.getNickName());
                holder.setText(R.id.content, comment.getContent());
                holder.setText(R.id.time, comment.getTime());
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                load();
            }
        });
        // Each new view starts its own load, so a view rebuilt after being destroyed fetches the
        // comments again.
        load();
        return view;
    }

    private void load() {
        loadMask.setStatus(LoadingLayout.Loading);
        mPresenter.getComments(actId);
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, whatever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onComment(Event.ActivityEvent event) {
        // The text is sent under the user name stored in the app's shared values at the moment the
        // event arrives.
        mPresenter.send(actId, (String) AppContext.getApp().getConValue("userName"), event.getText());
    }

    @Override
    public void onComments(List<JsonActComment.Comment> comments) {
        // The list is replaced in place because the adapter reads mData by reference.
        mData.clear();
        mData.addAll(comments);
        mAdapter.notifyDataSetChanged();
        loadMask.setStatus(LoadingLayout.Success);
    }

    @Override
    public void onEmpty(String message) {
        loadMask.setEmptyText(message);
        loadMask.setEmptyImage(R.drawable.empty_content);
        loadMask.setStatus(LoadingLayout.Empty);
    }

    @Override
    public void onError(String message) {
        loadMask.setErrorText(message);
        loadMask.setErrorImage(R.drawable.error_network);
        loadMask.setStatus(LoadingLayout.Error);
    }

    @Override
    public void onSendSuccess() {
        Toasty.normal(getContext(), "评论成功").show();
        // Reloads without load(), so the mask is not switched to Loading and the current list
        // stays visible until the new one arrives.
        mPresenter.getComments(actId);
    }

    @Override
    public void onSendError(String message) {
        // A send failure only shows a toast; the list and the mask keep their state.
        Toasty.normal(getContext(), message).show();
    }

    @Override
    public void onDestroy() {
        BusFactory.getBus().unregister(this);
        super.onDestroy();
    }
}
