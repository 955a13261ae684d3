// Stand-in for the SmartRefreshLayout 1.x library (not served): called when the list content is
// scrolled to its end and more items should be loaded.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
