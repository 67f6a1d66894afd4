/*
 * Result wrapper for a network request. It holds a state code plus data or error details, is built
 * through the static factories, and is dispatched by handler to an OnHandleCallback. The
 * two-argument handler also drives a SmartRefreshLayout and keeps it in refreshLayout, which
 * pageDelegate later uses to end load-more once a page is merged into the caller's list. The
 * pageDelegateSwip overloads do the same merge for a SwipeRecyclerView.
 */
package com.lorvinix.base.model;

import android.support.v7.widget.RecyclerView;

import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.List;
import java.util.Map;

public class SmartRes<T> {

    /**
     * State codes checked by handler; TOKENEXPIRED and OFFSITE lead to the same callback.
     */
    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int FAIL = 2;
    //token过期
    public static final int TOKENEXPIRED = 3;
    //别的地方登录
    public static final int OFFSITE = 4;

    //状态0 开始  1 加载成功状态  2 失败状态
    public int state = LOADING;
    //失败返回的错误信息
    public String errorMsg;
    //成功返回的内容
    public T data;
    //百分比
    public int precent;
    //字节
    public long total;
    //错误码
    public String errorCode = "";
    // error trace
    public String trace;
    //是否是加载更多
    public boolean isLoadMore;
    //刷新控件
    public SmartRefreshLayout refreshLayout;


    public Map<String, Object> reqMap;

    public SmartRes(int state, int precent, long total) {
        this.state = state;
        this.precent = precent;
        this.total = total;
    }

    /**
     * errorCode is not set here, so it keeps its default empty string; for example, a null result
     * in response gives FAIL with code "".
     */
    public SmartRes(int state, T data, String errorMsg) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public SmartRes(int state, T data, String errorCode, String errorMsg) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.data = data;
    }

    public SmartRes(int state, T data, String errorCode, String errorMsg, String trace) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.errorCode = errorCode;
        this.data = data;
        this.trace = trace;
    }


    //带是否加载更多标记
    public SmartRes(int state, T data, String errorMsg, boolean isLoadMore) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.data = data;
        this.isLoadMore = isLoadMore;
    }

    //加载中
    public static <T> SmartRes<T> loading(String msg, boolean isLoadMore) {
        // The message goes into errorMsg, which only the refresh-layout handler passes to
        // onLoading.
        return new SmartRes<>(LOADING, null, msg, isLoadMore);
    }

    //加载成功
    public static <T> SmartRes<T> success(T data) {
        return new SmartRes<>(SUCCESS, data, null);
    }

    //处理网络请求结果
    public static <T> SmartRes<T> response(BridatixResult<T> result) {
        if (result != null) {
            // getStatus must not be null, since equals is called on it. "0" maps to SUCCESS, "99"
            // to TOKENEXPIRED and "98" to OFFSITE. Any other status, such as "500", becomes FAIL
            // and is kept as errorCode together with the trace.
            if (result.getStatus().equals("0")) {
                return new SmartRes<>(SUCCESS, result.getData(), result.getMessage());
            } else if (result.getStatus().equals("99")) {
                return new SmartRes<>(TOKENEXPIRED, null, result.getMessage());
            } else if (result.getStatus().equals("98")) {
                return new SmartRes<>(OFFSITE, null, result.getMessage());
            } else {
                return new SmartRes<>(FAIL, null, result.getStatus(), result.getMessage(), result.getTrace());
            }
        } else {
            return new SmartRes<>(FAIL, null, null);
        }
    }

    //失败
    public static <T> SmartRes<T> failure(String errorMsg) {
        return new SmartRes<>(FAIL, null, errorMsg);
    }


    /**
     * SmartRes的回调
     *
     * @param <T>
     */
    public interface OnHandleCallback<T> {
        void onLoading(String msg);

        void onSuccess(T data);

        void onFailure(String code, String msg, String trace);

        void onTokenExpired(String msg);

        void onCompleted();
    }

    public void handler(OnHandleCallback<T> callback) {
        switch (state) {
            case LOADING:
                // This overload ignores errorMsg and always passes this fixed message.
                callback.onLoading("努力请求数据中");
                break;
            case SUCCESS:
                callback.onSuccess(data);
                break;
            case FAIL:
                callback.onFailure(errorCode, errorMsg, trace);
                break;
            case TOKENEXPIRED:
            case OFFSITE:
                callback.onTokenExpired(errorMsg);
                break;
            default:
                break;
        }
        // onCompleted follows every state except LOADING, including unknown codes that matched no
        // case.
        if (state != LOADING) {
            callback.onCompleted();
        }
    }

    /**
     * 分发回调并结束刷新控件的刷新或加载状态
     */
    public void handler(OnHandleCallback<T> callback, SmartRefreshLayout refreshLayout) {
        // Stored for pageDelegate, which needs handler to run first; otherwise the field stays
        // null and pageDelegate skips every layout call.
        this.refreshLayout = refreshLayout;
        // refreshLayout must be non-null for every state except LOADING, the only state that does
        // not use it.
        switch (state) {
            case LOADING:
                callback.onLoading(errorMsg);
                break;
            case SUCCESS:
                // A successful load-more leaves the layout running; pageDelegate ends it once the
                // page is merged.
                if (!isLoadMore) {
                    refreshLayout.finishRefresh();
                    this.refreshLayout.setEnableLoadMore(true);
                }
                callback.onSuccess(data);
                break;
            case FAIL:
                if (isLoadMore) {
                    // Failure ends whichever action is running, refresh or load-more, with the
                    // success flag false.
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh(false);
                }
                callback.onFailure(errorCode, errorMsg, trace);
                break;
            case TOKENEXPIRED:
            case OFFSITE:
                if (isLoadMore) {
                    this.refreshLayout.finishLoadMore(false);
                } else {
                    this.refreshLayout.finishRefresh(false);
                }

                callback.onTokenExpired(errorMsg);
                break;
            default:
                break;
        }
        if (state != LOADING) { //SUCCESS  FAIL  TOKENEXPIRED  OFFSITE
            callback.onCompleted();
        }
    }


    /**
     * 通用的刷新操作 处理
     */
    public <D extends Pager<E>, E> void pageDelegate(D request, final List<E> lists, RecyclerView.Adapter adapter) {
        // The first page replaces the list, so getList must be non-null here. The no-more-data
        // footer is set or cleared depending on whether a next page exists.
        if (request.isFirstPage()) {
            lists.clear();
            lists.addAll(request.getList());
            adapter.notifyDataSetChanged();
            if (!request.isHasNextPage()) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else {
                if (refreshLayout != null) {
                    refreshLayout.setNoMoreData(false);
                }
            }
        } else {
            // Middle pages also need a non-null list; they append and end load-more normally. The
            // last page appends only a non-null, non-empty list and then marks no more data, so a
            // final empty page adds nothing but still ends paging.
            if (!request.isLastPage()) {
                lists.addAll(request.getList());
                adapter.notifyDataSetChanged();
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore();
                }
            } else {
                if (request.getList() != null) {
                    if (request.getList().size() != 0) {
                        lists.addAll(request.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }


    /**
     * 通用的刷新操作 处理
     */
    public <D extends Pager<E>, E> void pageDelegateSwip(D request, final List<E> lists, RecyclerView.Adapter adapter,SwipeRecyclerView swipeRecyclerView,SmartRefreshLayout smartRefreshLayout) {
        // Same merge as pageDelegate, but for a SwipeRecyclerView plus the SmartRefreshLayout
        // passed in; the stored refreshLayout field is not used. A first page that has a next page
        // makes no footer call here.
        if (request.isFirstPage()) {
            lists.clear();
            lists.addAll(request.getList());
            adapter.notifyDataSetChanged();
            if (!request.isHasNextPage()) {
                swipeRecyclerView.loadMoreFinish(false,true);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (!request.isLastPage()) {
                lists.addAll(request.getList());
                adapter.notifyDataSetChanged();
                swipeRecyclerView.loadMoreFinish(false,true);
            } else {
                if (request.getList() != null) {
                    if (request.getList().size() != 0) {
                        lists.addAll(request.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                swipeRecyclerView.loadMoreFinish(false,true);
                smartRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }



    public <D extends Pager<E>, E> void pageDelegateSwip(D request, final List<E> lists, RecyclerView.Adapter adapter,SwipeRecyclerView swipeRecyclerView) {
        // Same merge with no SmartRefreshLayout. Unlike the five-argument version, a first page
        // without a next page and the last page pass false as loadMoreFinish's second argument,
        // while middle pages pass true.
        if (request.isFirstPage()) {
            lists.clear();
            lists.addAll(request.getList());
            adapter.notifyDataSetChanged();
            if (!request.isHasNextPage()) {
                swipeRecyclerView.loadMoreFinish(false,false);
            }
        } else {
            if (!request.isLastPage()) {
                lists.addAll(request.getList());
                adapter.notifyDataSetChanged();
                swipeRecyclerView.loadMoreFinish(false,true);
            } else {
                if (request.getList() != null) {
                    if (request.getList().size() != 0) {
                        lists.addAll(request.getList());
                        adapter.notifyDataSetChanged();
                    }
                }
                swipeRecyclerView.loadMoreFinish(false,false);
            }
        }
    }
}
