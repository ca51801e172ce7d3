// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: what the screens call on the refresh layout.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;

public interface RefreshLayout {
    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableNestedScroll(boolean enabled);

    RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    /** Shows the header and calls onRefresh; false while a refresh or load is running. */
    boolean autoRefresh();

    /** Shows the footer and calls onLoadMore; false if load more is off or busy. */
    boolean autoLoadMore();
}
