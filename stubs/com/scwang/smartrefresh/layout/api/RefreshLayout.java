// Stand-in for SmartRefreshLayout 1.x (not served by any registry): the layout as its listeners
// see it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /**
     * Ends the load-more and blocks further load-more until setNoMoreData(false) or the next
     * finished refresh.
     */
    RefreshLayout finishLoadMoreWithNoMoreData();
}
