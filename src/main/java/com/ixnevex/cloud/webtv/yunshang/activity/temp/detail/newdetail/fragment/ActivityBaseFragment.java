package com.ixnevex.cloud.webtv.yunshang.activity.temp.detail.newdetail.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ixnevex.cloud.webtv.yunshang.base.BaseFragment;

/**
 * Base of the fragments that load lazily in a pager or behind show and hide: create() runs once
 * when the fragment is created, the view is inflated and bound once, onFristVisible() runs the
 * first time the fragment is shown, onVisible() each later time, and onHide() when it is hidden.
 */
public abstract class ActivityBaseFragment extends BaseFragment {
    private View rootView;
    private boolean viewReady;
    private boolean firstVisible = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        create();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is kept when a pager detaches the fragment, so its bindings and the state set
        // up on first visibility stay valid when it comes back.
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewReady = true;
        if (getUserVisibleHint() && !isHidden()) {
            dispatchVisible();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!viewReady) {
            return;
        }
        if (isVisibleToUser) {
            dispatchVisible();
        } else {
            onHide();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!viewReady) {
            return;
        }
        if (hidden) {
            onHide();
        } else if (getUserVisibleHint()) {
            dispatchVisible();
        }
    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        super.onDestroyView();
    }

    private void dispatchVisible() {
        if (firstVisible) {
            firstVisible = false;
            onFristVisible();
        } else {
            onVisible();
        }
    }

    protected abstract View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void create();

    protected abstract void onFristVisible();

    protected abstract void onVisible();

    protected abstract void onHide();
}
