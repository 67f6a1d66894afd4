/*
 * Shows a paged list of course appraisals with pull-to-refresh and load-more. init sets up the
 * refresh layout and adapter, then asks for page 1. Each page is a POST of pageNo and pageSize
 * sent through addRequest, and the reply comes back later in onRequestSucceed, picked out by its
 * HttpWhat code. The shared fields mPageNo, mLoadMoreFlag and mDatasTotal tie these steps
 * together. Refresh resets to page 1 and replaces the list, load-more moves to the next page and
 * appends, and the server's total decides when no page is left.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.AppraiseListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Api;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.AppraiseModel;
import train.sr.android.Model.ResponseAppraiseModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

/**
 * 课程评价列表: 分页列出评价, 下拉刷新、上拉加载更多; 点击一项进入 AppraiseInfoActivity 作答.
 */
public class AppraiseActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.activity_activity_evaluateRecyclerView)
    RecyclerView mRecyclerView;                                     //评价列表
    @BindView(R.id.activity_activity_evaluateBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;                              //下拉刷新控件
    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout mNodateRelativeLayout;                            //暂无数据

    /**
     * Overwritten with each successful reply's list, then with appentToList's return value when a
     * page is appended.
     */
    List<AppraiseModel> mAppraiseList;
    AppraiseListAdapter mAdapter;
    /**
     * Total record count from the last successful reply. It is 0 until a reply arrives, which
     * makes load-more report that there is no more data.
     */
    int mDatasTotal;
    /**
     * Chooses between appending and replacing when a reply arrives. Load-more sets it and only
     * pull-to-refresh clears it, so once set it stays true until the next refresh.
     */
    boolean mLoadMoreFlag = false;
    int mPageTotal;//总页数
    /**
     * Pages are 1-based; the first query in init asks for page 1.
     */
    int mPageNo = 1;//当前页数
    int mPageSize = 8;//单页数据

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_appraise;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    /**
     * The refresh layout and adapter are set up before the first query, so the adapter already
     * exists when the reply arrives.
     */
    private void init() {
        initRefreshLayout();
        mAdapter = new AppraiseListAdapter(this);
        mAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<AppraiseModel>() {
            @Override
            public void onItemClick(int pos, AppraiseModel item) {
                // Starts the detail page only when FastClickUtil.isFastClick returns false.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(AppraiseActivity.this, AppraiseInfoActivity.class);
                    // AppraiseInfoActivity reads the id with getStringExtra.
                    intent.putExtra("appraiseId", String.valueOf(item.getAppraiseId()));
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        queryAppraiseList(mPageNo, mPageSize);
    }

    /**
     * Builds a JSON body with pageNo and pageSize and passes it to addRequest. Nothing is returned
     * here; the reply arrives in onRequestSucceed under HTTP_POST_QUERYAPPRAISELIST.
     */
    private void queryAppraiseList(int pageNo, int pageSize) {
        // The date format has no effect on this body, which holds only two integers.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        CommonRequest request = new CommonRequest(Api.API_POST_QUERYAPPRAISELIST, HttpWhat.HTTP_POST_QUERYAPPRAISELIST.getValue(), RequestMethod.POST);
        Map<String, Object> requestMap = new HashMap<String, Object>();
        requestMap.put("pageNo", pageNo);
        requestMap.put("pageSize", pageSize);
        addRequest(request, gson.toJson(requestMap));
    }

    /**
     * Makes this activity the delegate, so a pull and a scroll to the bottom call the two
     * onBGARefreshLayout methods below. The true flag on the view holder turns on load-more.
     */
    private void initRefreshLayout() {
        // 为BGARefreshLayout 设置代理
        mBGARefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        // 设置正在加载更多时的文本
        refreshViewHolder.setLoadingMoreText("加载中");
        // 设置加载更多背景色
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    /**
     * Appends one page to the adapter. A null or empty page changes nothing.
     */
    void loadMoreData(List<AppraiseModel> list) {
        if (list != null && list.size() > 0) {
            mAppraiseList = mAdapter.appentToList(list);
        }
    }

    /**
     * An empty first page hides the list and shows the no-data view.
     */
    private void loadData(List<AppraiseModel> list) {
        if (list != null && list.size() > 0) {
            // changeList replaces what the adapter showed, so a refresh drops the pages appended
            // earlier.
            mAdapter.changeList(list);
            mBGARefreshLayout.setVisibility(View.VISIBLE);
            mNodateRelativeLayout.setVisibility(View.GONE);
        } else {
            mBGARefreshLayout.setVisibility(View.GONE);
            mNodateRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 下拉的时候所做的动作
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Resetting the page and the flag before the query makes the reply replace the list,
        // starting again from page 1.
        mPageNo = 1;
        mLoadMoreFlag = false;
        queryAppraiseList(mPageNo, mPageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Rounds the page count up. With 17 records and 8 per page, 17 % 8 = 1, so 17 / 8 + 1 = 3
        // pages; with 16 records, 16 % 8 = 0 gives exactly 2.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = (mDatasTotal / mPageSize) + 1;
        } else {
            mPageTotal = (mDatasTotal / mPageSize);
        }
        // Asks for the next page only while the current page is below the total. On page 3 of 3,
        // or before any reply when the total is 0, it stops the spinner and shows the no-more-data
        // toast. It returns true only when a request was sent; that loading state is ended in
        // onRequestSucceed.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            queryAppraiseList(mPageNo, mPageSize);
            return true;
        } else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(AppraiseActivity.this, "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Dispatches on the request code. Codes this activity did not send go to the base class.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_QUERYAPPRAISELIST:
                try {
                    ResponseAppraiseModel responseAppraiseModel = gson.fromJson(response, ResponseAppraiseModel.class);
                    // On success the total is taken from every reply, so the next load-more
                    // decision uses the latest count.
                    if (responseAppraiseModel.getSuccess()) {
                        mAppraiseList = responseAppraiseModel.getList();
                        mDatasTotal = responseAppraiseModel.getTotal();//获取数据总数
                        if (mLoadMoreFlag) {
                            loadMoreData(mAppraiseList);
                        } else {
                            loadData(mAppraiseList);
                        }
                    } else {
                        // A failed reply shows the server's message in a one-button dialog whose
                        // OK closes it; the list stays as it was.
                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(
                                AppraiseActivity.this, "提示", responseAppraiseModel.getMsg(), "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                    }
                    // Both end calls run whichever action was in progress, so one handler serves
                    // both refresh and load-more.
                    mBGARefreshLayout.endLoadingMore();
                    mBGARefreshLayout.endRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                    mBGARefreshLayout.endLoadingMore();
                    mBGARefreshLayout.endRefreshing();
                    Toast.makeText(AppraiseActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }
}
