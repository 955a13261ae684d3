/*
 * Implements a paged post list that a subclass feeds through getContent and sendComment; the
 * subclass's presenter answers through setContent, setError, commentSuccess and commentError.
 * lastId holds the paging cursor: reload resets it to "0", each page moves it to the id of its
 * last post, and load more asks from it. The comment bar serves one post at a time, kept in
 * commentBean from the tap to the answer, with the sent text kept in commentText.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.entity.CircleHomeBean;
import com.ixnevex.cloud.webtv.yunshang.utils.LoginUtils;
import com.ixnevex.cloud.webtv.yunshang.utils.RouterManager;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.BusFactory;
import com.ixnevex.cloud.webtv.yunshang.utils.eventbus.Event;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.greenrobot.eventbus.Subscribe;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The list both circle pages share: posts paged by the last post's id ("0" for the first page),
 * pull to refresh, load more, and a comment bar for the post whose comment button was tapped.
 * A new post (Event.circleRefresh) reloads the first page. Error types: 0/1 network, 2/3 no
 * data, 4/5 the server's code; even for a first page, odd for a further one.
 */
public abstract class MomentListFragment extends Fragment {
    protected LoadingLayout loadMask;
    protected SmartRefreshLayout refreshLayout;
    private LinearLayout commentLayout;
    private EditText commentEdit;
    private CommonAdapter<CircleHomeBean> adapter;
    private final List<CircleHomeBean> mDataList = new ArrayList<>();
    /**
     * Paging cursor; "0" means the first page.
     */
    private String lastId = "0";
    /**
     * The post the comment bar is for; it is set only after a logged-in tap on that post's comment
     * button.
     */
    private CircleHomeBean commentBean;
    /**
     * The trimmed text as sent, kept for commentSuccess so the shown comment matches the request
     * even if the box changes meanwhile.
     */
    private String commentText;

    /** Asks for the page after lastId. */
    protected abstract void getContent(String lastId);

    protected abstract void sendComment(String topicId, String content, String dstUsername);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circle_moment, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        commentLayout = view.findViewById(R.id.comment_layout);
        commentEdit = view.findViewById(R.id.comment_edit);
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter works on mDataList itself, so changing that list and then calling
        // notifyDataSetChanged redraws the rows.
        recyclerView.setAdapter(adapter = new CommonAdapter<CircleHomeBean>(getContext(), R.layout.item_circle_moment, mDataList) {
            @Override
            protected void convert(ViewHolder holder, final CircleHomeBean item, int position) {
                holder.setText(R.id.moment_nick, item.getNickName());
                holder.setText(R.id.moment_time, item.getCreateTime());
                holder.setText(R.id.moment_content, item.getContent());
                // Example: tags A and B give "#A# #B#" once the trailing space is trimmed; a post
                // with no tags hides the tag view.
                StringBuilder tags = new StringBuilder();
                for (CircleHomeBean.TagList tag : item.getTags()) {
                    tags.append("#").append(tag.getName()).append("# ");
                }
                holder.setText(R.id.moment_tags, tags.toString().trim());
                holder.setVisible(R.id.moment_tags, tags.length() > 0);
                holder.setText(R.id.moment_praise, "赞 " + item.getPraiseNum());
                LinearLayout posts = holder.getView(R.id.moment_posts);
                // Rows are reused, so the old row's comment lines are removed before this post's
                // lines are added.
                posts.removeAllViews();
                for (CircleHomeBean.Post post : item.getPosts()) {
                    TextView line = new TextView(getContext());
                    line.setText(post.getNickName() + "：" + post.getContent());
                    posts.addView(line);
                }
                holder.setOnClickListener(R.id.moment_comment, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openComment(item);
                    }
                });
            }
        });
        refreshLayout.setRefreshHeader(new MaterialHeader(getContext()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull goes back to the first page rather than fetching from lastId.
                reload();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more fetches the page after the current cursor.
                getContent(lastId);
            }
        });
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                // The mask's reload button shows the loading state again before asking.
                loadMask.setStatus(LoadingLayout.Loading);
                reload();
            }
        });
        view.findViewById(R.id.comment_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentText = commentEdit.getText().toString().trim();
                if (commentText.isEmpty()) {
                    Toasty.normal(getContext(), "请输入评论内容！").show();
                    return;
                }
                // The topic id is sent as a string, and no target user is given.
                sendComment("" + commentBean.getTopicId(), commentText, "");
            }
        });
        // The handler is registered here and unregistered in onDestroyView, so a reload from the
        // event runs only while the views exist.
        BusFactory.getBus().register(this);
        // The mask shows loading until the first setContent or setError answer arrives.
        loadMask.setStatus(LoadingLayout.Loading);
        return view;
    }

    @Override
    public void onDestroyView() {
        BusFactory.getBus().unregister(this);
        super.onDestroyView();
    }

    /**
     * Subclasses call this once their presenter exists. A pull, the mask's reload button and the
     * refresh event call it too.
     */
    protected void reload() {
        lastId = "0";
        getContent(lastId);
    }

    private void openComment(final CircleHomeBean bean) {
        // Only a logged-in user gets the comment bar; anyone else is sent to the login screen.
        LoginUtils.checkLogin(getContext(), new LoginUtils.LoginCallBack() {
            @Override
            public void login(boolean isLogin) {
                if (isLogin) {
                    commentBean = bean;
                    commentEdit.setHint("评论 " + bean.getNickName());
                    commentLayout.setVisibility(View.VISIBLE);
                    commentEdit.requestFocus();
                } else {
                    RouterManager.routerLogin(getContext(), 0);
                }
            }
        });
    }

    @Subscribe
    public void onCircleRefresh(Event.circleRefresh event) {
        // A new post, whatever its topic id, reloads the list from the first page.
        reload();
    }

    public void setContent(List<CircleHomeBean> data, boolean isLoadMore) {
        // Any page answer clears the loading mask, even a load-more one.
        loadMask.setStatus(LoadingLayout.Success);
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishRefresh();
            // Only a first page replaces the list; a further page is appended after the old posts.
            mDataList.clear();
        }
        mDataList.addAll(data);
        // Example: a page ending with topic id 120 sets lastId to "120", so the next load more
        // asks for posts after 120.
        lastId = "" + data.get(data.size() - 1).getTopicId();
        adapter.notifyDataSetChanged();
    }

    public void setError(int type, String msg) {
        // Odd types belong to load more: the footer stops and the list stays as it is. Type 3 (no
        // more data) ends silently, while types 1 and 5 show their message.
        if (type % 2 == 1) {
            refreshLayout.finishLoadMore();
            if (type != 3) {
                Toasty.normal(getContext(), msg).show();
            }
            return;
        }
        // Even types belong to a first page: 0 shows the no-network mask, 2 the empty mask, and
        // any other even type, such as 4, the error mask.
        refreshLayout.finishRefresh();
        if (type == 0) {
            loadMask.setNoNetworkText(msg);
            loadMask.setStatus(LoadingLayout.No_Network);
        } else if (type == 2) {
            loadMask.setEmptyText(msg);
            loadMask.setStatus(LoadingLayout.Empty);
        } else {
            loadMask.setErrorText(msg);
            loadMask.setStatus(LoadingLayout.Error);
        }
    }

    /** The comment is shown under its post at once; type 1 is a reply to another comment. */
    public void commentSuccess(int postId, String msg, int type) {
        String nickName = (String) AppContext.getApp().getConValue("nickName");
        // The comment is added locally to its post's list, with the stored nick name and the sent
        // text, so the list is not reloaded.
        commentBean.getPosts().add(new CircleHomeBean.Post(postId, nickName, commentText));
        adapter.notifyDataSetChanged();
        commentEdit.setText("");
        // After a success the box is cleared and the bar hidden; after an error both stay, so the
        // text can be sent again.
        commentLayout.setVisibility(View.GONE);
        Toasty.normal(getContext(), msg).show();
    }

    public void commentError(String msg) {
        Toasty.normal(getContext(), msg).show();
    }
}
