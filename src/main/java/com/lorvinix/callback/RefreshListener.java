/*
 * Routes both SmartRefreshLayout callbacks into one abstract onActionFinish, passing isLoadMore
 * true from onLoadMore and false from onRefresh, so a subclass handles refresh and paging in one
 * method.
 */
package com.lorvinix.callback;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 关于刷新适配器 懒人模式处理
 */
public abstract class RefreshListener implements OnRefreshLoadMoreListener {

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        onActionFinish(refreshLayout, true);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        onActionFinish(refreshLayout, false);
    }

    public abstract void onActionFinish(RefreshLayout refreshLayout, boolean isLoadMore);
}
