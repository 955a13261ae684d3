/*
 * Fills the shared moment list with everyone's posts. Its page and comment requests go to a
 * CircleMomentPresenter, and the answers come back through the inherited setContent, setError and
 * comment methods.
 */
package com.ixnevex.cloud.webtv.yunshang.circle.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnevex.cloud.webtv.yunshang.common.AppContext;

/**
 * The circle's moments: everyone's posts, newest first.
 */
public class CircleMomentFragment extends MomentListFragment implements CircleMomentContract.CircleMomentView {
    private CircleMomentPresenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is made before reload, which calls getContent and so needs it.
        mPresenter = new CircleMomentPresenter(this);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        reload();
        return view;
    }

    @Override
    protected void getContent(String lastId) {
        // The user name is read again for each page, so a login change applies to the next
        // request.
        mPresenter.getContent((String) AppContext.getApp().getConValue("userName"), lastId);
    }

    @Override
    protected void sendComment(String topicId, String content, String dstUsername) {
        mPresenter.sendComment(topicId, content, dstUsername);
    }
}
