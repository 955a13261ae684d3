// Stand-in for the SmartRefreshLayout 1.x library (not served). Pull-to-refresh is the served
// SwipeRefreshLayout's gesture and spinner (the spinner is the Material header); load-more starts
// when the RecyclerView or AbsListView inside is scrolled down to its end, or dragged up at its end
// whether or not it fills the layout, and shows the footer over the bottom of the content until
// finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // The simple name OnRefreshListener here is SwipeRefreshLayout's own, so this one is spelt out.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private ClassicsFooter footer;
    private boolean enableLoadMore = true;
    private boolean disableContentWhenRefresh;
    private boolean loading;
    private View list;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        watchList(this);
    }

    // Finds the first list in the content and listens to its scrolling; the list also tells the
    // pull gesture whether it can still scroll up, however deep in the content it sits.
    private boolean watchList(View view) {
        if (view instanceof RecyclerView) {
            final RecyclerView list = (RecyclerView) view;
            this.list = list;
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        loadMore();
                    }
                }
            });
            setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                    return list.canScrollVertically(-1);
                }
            });
            return true;
        }
        if (view instanceof AbsListView) {
            final AbsListView list = (AbsListView) view;
            this.list = list;
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                private int lastFirst, lastTop;

                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visibleCount, int totalCount) {
                    // onScroll also comes on every layout; only a move down the list counts.
                    int top = view.getChildCount() > 0 ? view.getChildAt(0).getTop() : 0;
                    boolean movedDown = first > lastFirst || (first == lastFirst && top < lastTop);
                    lastFirst = first;
                    lastTop = top;
                    if (movedDown && !view.canScrollList(1)) {
                        loadMore();
                    }
                }
            });
            setOnChildScrollUpCallback(new OnChildScrollUpCallback() {
                @Override
                public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                    return list.canScrollList(-1);
                }
            });
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (watchList(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private void loadMore() {
        if (enableLoadMore && !loading && !isRefreshing() && loadMoreListener != null) {
            loading = true;
            if (footer != null) {
                footer.setVisibility(VISIBLE);
            }
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    @Override
    public void setDisableContentWhenRefresh(boolean disable) {
        disableContentWhenRefresh = disable;
    }

    @Override
    public void setRefreshHeader(MaterialHeader header) {
        // SwipeRefreshLayout's own spinner is the Material header.
    }

    @Override
    public void setRefreshFooter(ClassicsFooter footer) {
        if (this.footer != null) {
            removeView(this.footer);
        }
        this.footer = footer;
        footer.setVisibility(loading ? VISIBLE : GONE);
        addView(footer);
    }

    @Override
    public void setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        refreshListener = listener;
    }

    @Override
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    @Override
    public void finishRefresh() {
        setRefreshing(false);
    }

    @Override
    public void finishLoadMore() {
        loading = false;
        if (footer != null) {
            footer.setVisibility(GONE);
        }
    }

    // A pull released far enough turns SwipeRefreshLayout to refreshing while the release is
    // dispatched; the listener is told then, not when the spinner's animation ends.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean wasRefreshing = isRefreshing();
        if (disableContentWhenRefresh && wasRefreshing) {
            return true;
        }
        boolean handled = super.dispatchTouchEvent(ev);
        if (!wasRefreshing && isRefreshing() && refreshListener != null) {
            refreshListener.onRefresh(this);
        }
        // An upward drag at the list's end loads more, even when the list is too short to scroll.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && list != null && !list.canScrollVertically(1)
                && downY - ev.getY() > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            loadMore();
        }
        return handled;
    }

    // SwipeRefreshLayout measures and places only its content and spinner; the footer goes over
    // the bottom of the content.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (footer != null) {
            footer.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (footer != null) {
            int footerBottom = getMeasuredHeight() - getPaddingBottom();
            footer.layout(getPaddingLeft(), footerBottom - footer.getMeasuredHeight(),
                    getPaddingLeft() + footer.getMeasuredWidth(), footerBottom);
        }
    }
}
