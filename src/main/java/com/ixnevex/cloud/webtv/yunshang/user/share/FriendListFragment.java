/*
 * Loads the invite friends list and shows each friend with nickname, date and a round avatar.
 * onCreateView sets up the list and loading mask and calls getData, which also runs on every
 * retry. getData posts an encrypted request, and its callback either refills the shared friends
 * list, shows an empty state or shows an error on the mask.
 */
package com.ixnevex.cloud.webtv.yunshang.user.share;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.ixnevex.cloud.webtv.yunshang.R;
import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;
import com.ixnevex.cloud.webtv.yunshang.base.DeCodeGenericsCallback;
import com.ixnevex.cloud.webtv.yunshang.base.JsonGenericsSerializator;
import com.ixnevex.cloud.webtv.yunshang.common.AppContext;
import com.ixnevex.cloud.webtv.yunshang.config.MyConfig;
import com.ixnevex.cloud.webtv.yunshang.entity.json.JsonFriends;
import com.ixnevex.cloud.webtv.yunshang.utils.DESedeUtil;
import com.ixnevex.cloud.webtv.yunshang.utils.glideUtil.GlideCircleTransform;
import com.weavey.loading.lib.LoadingLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The friends who gave the user's invite code.
 */
public class FriendListFragment extends BaseFragment {
    private LoadingLayout loadMask;
    /**
     * Backing list of the adapter. It is final and only cleared and refilled, so
     * notifyDataSetChanged sees the new rows.
     */
    private final List<JsonFriends.Friend> friends = new ArrayList<>();
    private CommonAdapter<JsonFriends.Friend> adapter;

    public static FriendListFragment newInstance() {
        return new FriendListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_friend_list, container, false);
        loadMask = view.findViewById(R.id.load_mask);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list passes no nested scrolling to a scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        // Built once and shared by all rows: a failed load falls back to the default head image,
        // and every avatar is cropped to a circle.
        final RequestOptions options = new RequestOptions().error(R.drawable.comment_head_default)
                .transform(new GlideCircleTransform(getContext()));
        recyclerView.setAdapter(adapter = new CommonAdapter<JsonFriends.Friend>(getContext(), R.layout.item_friend, friends) {
            @Override
            protected void convert(ViewHolder holder, JsonFriends.Friend friend, int position) {
                holder.setText(R.id.name, friend.getNickName());
                holder.setText(R.id.date, friend.getDate());
                // Glide is bound to this fragment, so its loads follow the fragment's lifecycle.
                Glide.with(FriendListFragment.this).load(friend.getHeadicon()).apply(options)
                        .into((ImageView) holder.getView(R.id.head));
            }
        });
        // A retry needs no status change here, because getData sets the mask to loading first.
        loadMask.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getData();
            }
        });
        getData();
        return view;
    }

    private void getData() {
        loadMask.setStatus(LoadingLayout.Loading);
        // The map supplies the request URL under "url" and the key under "codeKey". The same key
        // encrypts the body and is given to the callback to decode the answer.
        Map<String, String> map = DESedeUtil.encodeMapUrl("http://mps.sample-portal.example/api");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", "inviteFriends");
            jsonObject.put("version", MyConfig.version);
            jsonObject.put("username", AppContext.getApp().getConValue("userName"));
            jsonObject.put("siteId", 211);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        OkHttpUtils.postByte().url(map.get("url"))
                .content(DESedeUtil.encryptMode(map.get("codeKey"), jsonObject.toString()))
                .mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().execute(new DeCodeGenericsCallback<JsonFriends>(new JsonGenericsSerializator(), map.get("codeKey")) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed call shows a fixed network-error text on the mask.
                loadMask.setErrorText("网络异常，加载失败！");
                loadMask.setStatus(LoadingLayout.Error);
            }

            @Override
            public void onResponse(JsonFriends response, int id) {
                // There are three outcomes. Code 200 with at least one friend shows the list. Code
                // 200 with null or empty data, or code 202, shows the empty text. Any other code
                // shows the server's message as an error; for example code 200 with [] lands in
                // the empty state and code 500 in the error state.
                if (response.getCode() == 200 && response.getData() != null && !response.getData().isEmpty()) {
                    friends.clear();
                    friends.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                    loadMask.setStatus(LoadingLayout.Success);
                } else if (response.getCode() == 200 || response.getCode() == 202) {
                    loadMask.setEmptyText("还没有好友填写您的邀请码，快去邀请吧！");
                    loadMask.setStatus(LoadingLayout.Empty);
                } else {
                    loadMask.setErrorText(response.getMessage());
                    loadMask.setStatus(LoadingLayout.Error);
                }
            }
        });
    }
}
