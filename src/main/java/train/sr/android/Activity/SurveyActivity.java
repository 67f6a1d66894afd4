/*
 * Lists surveys page by page in a RecyclerView, with pull-to-refresh and load-more from
 * BGARefreshLayout. The first load and both gestures go through querySurveyList. onRequestSucceed
 * then uses mLoadMoreFlag to decide whether the returned page replaces the adapter's list or is
 * appended to it. mPageNo, mDatasTotal and mLoadMoreFlag are shared between the gesture callbacks
 * and the reply handler, so each request's flag must be set before it is sent. Tapping a row opens
 * DoSurveyActivity with that survey's id.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import train.sr.android.Adapter.SurveyModelAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ResponseSurveyModel;
import train.sr.android.Model.SurveyModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

public class SurveyActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    @BindView(R.id.activity_activity_surveyRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_activity_surveyBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;

    /**
     * Holds the last page received, or after a load-more the list the adapter returns from
     * appending.
     */
    List<SurveyModel> surveyModelList;
    SurveyModelAdapter mAdapter;
    /**
     * Total row count reported by the server, updated on each successful reply and used to work
     * out the page count.
     */
    int mDatasTotal;
    /**
     * True while the outstanding request is a load-more, so its page is appended instead of
     * replacing the list.
     */
    boolean mLoadMoreFlag = false;
    int mPageTotal;//总页数
    int mPageNo = 1;//当前页数
    int mPageSize = 6;//单页数据

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_survey;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    private void init() {
        initRefreshLayout();
        mAdapter = new SurveyModelAdapter(this);
        mAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<SurveyModel>() {
            @Override
            public void onItemClick(int pos, SurveyModel item) {
                // Repeated quick taps are ignored, so one tap opens one DoSurveyActivity.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(SurveyActivity.this, DoSurveyActivity.class);
                    intent.putExtra("surveyId", item.getSurveyId());
                    startActivity(intent);
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // The first load asks for page 1 with 6 rows.
        querySurveyList(mPageNo, mPageSize);
    }

    private void querySurveyList(int pageNo, int pageSize) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = builder.create();
        String url = "http://train.example/trainweb-service/appTool/querySurveyList";
        CommonRequest request = new CommonRequest(url, HttpWhat.HTTP_POST_QUERYSURVEYLIST.getValue(), RequestMethod.POST);
        Map<String, Object> requestMap = new HashMap<String, Object>();
        // pageNo counts from 1, as mPageNo starts at 1 and is reset to 1 on refresh.
        requestMap.put("pageNo", pageNo);
        requestMap.put("pageSize", pageSize);
        String jsonStr = gson.toJson(requestMap);
        addRequest(request, jsonStr);
    }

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

    void loadMoreData(List<SurveyModel> list) {
        // An empty or null page adds nothing to the adapter.
        if(list!=null&&list.size()>0){
            surveyModelList = mAdapter.appentToList(list);
        }
    }

    private void loadData(List<SurveyModel> list) {
        // Replaces the whole adapter list; used for the first load and after pull-to-refresh.
        mAdapter.changeList(list);
    }

    /**
     * 下拉的时候所做的动作
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh starts again from page 1 and clears the load-more flag so the reply replaces the
        // list.
        mPageNo = 1;
        mLoadMoreFlag = false;
        querySurveyList(mPageNo, mPageSize);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page count is total divided by page size, rounded up. With 13 rows and 6 per page,
        // 13 % 6 = 1, so 13 / 6 + 1 = 3 pages; 12 rows give 2 pages. Before any reply mDatasTotal
        // is 0, which gives 0 pages.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = (mDatasTotal / mPageSize) + 1;
        } else {
            mPageTotal = (mDatasTotal / mPageSize);
        }
        // More pages remain only while mPageNo is below the count. On page 2 of 3, for example,
        // this asks for page 3, and returning true keeps the footer shown until the reply ends it.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            querySurveyList(mPageNo, mPageSize);
            return true;
        } else {
            // Otherwise the footer is closed at once, and returning false tells the layout not to
            // stay in loading-more.
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(SurveyActivity.this, "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        GsonBuilder builder = new GsonBuilder();
        builder.setDateFormat("yyyy-MM-dd HH:mm:ss");
        Gson gson = builder.create();

        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_QUERYSURVEYLIST:
                try {
                    ResponseSurveyModel responseSurveyModel = gson.fromJson(response, ResponseSurveyModel.class);
                    // An unsuccessful reply shows a "no data" dialog and leaves the list as it
                    // was.
                    if (responseSurveyModel.getSuccess()) {
                        surveyModelList = responseSurveyModel.getList();
                        mDatasTotal = responseSurveyModel.getTotal();//获取数据总数
                        // The flag set by whichever gesture sent the request picks append or
                        // replace.
                        if (mLoadMoreFlag) {
                            loadMoreData(surveyModelList);
                        } else {
                            loadData(surveyModelList);
                        }
                    } else {
                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(
                                SurveyActivity.this, "提示", "未查到数据！", "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                    }
                    // Both spinners are stopped whatever the outcome and whichever gesture started
                    // the request; the null check covers views already unbound.
                    if(mBGARefreshLayout!=null){
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse failure also stops the spinners and reports with a toast, leaving
                    // the list unchanged.
                    if(mBGARefreshLayout!=null){
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }
                    Toast.makeText(SurveyActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }
}
