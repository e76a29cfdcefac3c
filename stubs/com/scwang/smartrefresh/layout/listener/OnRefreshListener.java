package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's refresh listener (the library is not served): called
 * when the content is pulled down past the header and released.
 */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
