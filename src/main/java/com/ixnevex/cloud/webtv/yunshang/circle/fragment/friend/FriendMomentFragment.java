/*
 * Adds a horizontal row of recommended users above the shared moment list and feeds both from a
 * FriendMomentPresenter. Each user's follow button shows the follow state as its selected state. A
 * tap sends undoFollow or doFollow according to that state, and a success flips the button and
 * reloads the post list, since following changes whose posts appear. The row stays hidden until
 * recommendations arrive and is hidden again on an error.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment.friend;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.circle.fragment.MomentListFragment;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonRecFriends;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * The friends' moments: the posts of the users one follows, under a row of recommended users
 * whose follow button (selected once followed) follows or unfollows them.
 */
public class FriendMomentFragment extends MomentListFragment implements FriendMomentContract.FriendView {
    private FriendMomentPresenter mPresenter;
    private View recLayout;
    /**
     * Backing list of the recommendation adapter; setRecFriends replaces its contents in full.
     */
    private final List<JsonRecFriends.Friend> friends = new ArrayList<>();
    private RecyclerView recList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mPresenter = new FriendMomentPresenter(this);
        // super builds the shared list first, since the recommendation views are found inside the
        // view it inflates.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        recLayout = view.findViewById(R.id.rec_layout);
        recList = view.findViewById(R.id.rec_list);
        recList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        recList.setAdapter(new CommonAdapter<JsonRecFriends.Friend>(getContext(), R.layout.item_circle_friend, friends) {
            @Override
            protected void convert(ViewHolder holder, final JsonRecFriends.Friend friend, final int position) {
                holder.setText(R.id.friend_nick, friend.getNickName());
                final ImageView follow = holder.getView(R.id.friend_follow);
                // An isFollow of 1 means followed; any other value leaves the button unselected.
                follow.setSelected(friend.getIsFollow() == 1);
                follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice reads the button's current state, not the friend data, so a
                        // success that flips the button also flips the action of the next tap.
                        if (follow.isSelected()) {
                            mPresenter.undoFollow(friend.getUsername(), follow, position);
                        } else {
                            mPresenter.doFollow(friend.getUsername(), follow, position);
                        }
                    }
                });
            }
        });
        // The recommendations and the first post page are requested separately; either answer may
        // arrive first.
        mPresenter.getRecFriends();
        reload();
        return view;
    }

    @Override
    protected void getContent(String lastId) {
        mPresenter.getContent(lastId);
    }

    @Override
    protected void sendComment(String topicId, String content, String dstUsername) {
        mPresenter.sendComment(topicId, content, dstUsername);
    }

    @Override
    public void setRecFriends(List<JsonRecFriends.Friend> data) {
        friends.clear();
        friends.addAll(data);
        recList.getAdapter().notifyDataSetChanged();
        // An earlier error may have hidden the row; it is shown again with the new data.
        recLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void setRecError() {
        recLayout.setVisibility(View.GONE);
    }

    /** A followed user's posts join the list, so it is loaded again. */
    @Override
    public void followSuccess(ImageView imageView, int position) {
        imageView.setSelected(true);
        reload();
    }

    @Override
    public void followError(String msg, ImageView imageView) {
        // On a follow error the button keeps its state, so a second tap repeats the same request.
        Toasty.normal(getContext(), msg).show();
    }

    @Override
    public void unFollowSuccess(ImageView imageView, int position) {
        // The unfollowed user's posts should drop out, so the list is loaded again.
        imageView.setSelected(false);
        reload();
    }

    @Override
    public void unFollowError(String msg, ImageView imageView) {
        Toasty.normal(getContext(), msg).show();
    }
}
