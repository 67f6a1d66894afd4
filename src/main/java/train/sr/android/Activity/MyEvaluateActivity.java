/*
 * Shows the user's course comments page by page, with pull-to-refresh and load-more, and opens
 * CourseMyRemarkActivity to edit a tapped comment. Every fetch goes through toGetMyEvaluate.
 * onRequestSucceed then replaces the list through loadData or appends through loadMoreData, chosen
 * by mLoadMoreFlag, which each caller sets together with mPageNo before sending. onResume resets
 * to page 1 and reloads, so the list is fetched again whenever the screen returns to the
 * foreground.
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

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

import train.sr.android.Adapter.CourseHistoryListAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CommentModel;
import train.sr.android.Model.CommentRespDTO;
import train.sr.android.Model.RequestMyEvaluateModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

/**
 * 我的评课
 */

public class MyEvaluateActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    /**我的评课**/
    @BindView(R.id.activity_my_evaluateRecyclerView)
    RecyclerView mMyevalueteRecyclerView;
    /**
     * The refresh layout wraps the list and is hidden along with it when the first page is empty.
     */
    @BindView(R.id.fragment_courseBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    /**无数据**/
    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout mNodateRelativeLayout;

    //历史Adapter
    CourseHistoryListAdapter mCommentsAdapter;

    //总记录数
    int mDatasTotal;
    //总页数
    int mPageTotal;
    //当前页
    int mPageNo=1;
    //每页记录数
    int mPageSize=8;
    //获取评课信息
    List<CommentModel> mCommentList;
    //是否加载更多标识
    boolean mLoadMoreFlag=false;
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Dates in the reply are parsed in yyyy-MM-dd format.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_GET_MY_EVALUATE:
                try {
                    //解析返回数据
                    CommentRespDTO result = gson.fromJson(response, CommentRespDTO.class);
                    if (result.getSuccess()) {
                       // The total count from each reply drives the page count computed in the
                       // load-more callback.
                       mCommentList=result.getList();
                       mDatasTotal=result.getTotal();
                        // The flag set by the callback that sent the request decides whether this
                        // page replaces or extends the list.
                        if (mLoadMoreFlag) {
                            loadMoreData(mCommentList);
                        } else {
                            loadData(mCommentList);
                        }
                    } else {
                        Utils.showPromptDialog(mPromptmDialog, this, result.getMsg(), "知道了");
                    }
                    //停止刷新
                    if (mBGARefreshLayout!=null){
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    if (mBGARefreshLayout!=null){
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets to page 1 in replace mode before reloading.
        mLoadMoreFlag = false;
        mPageNo=1;
        toGetMyEvaluate(mPageSize,1);
    }



    void init(){
        mCommentsAdapter=new CourseHistoryListAdapter(this,true);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mMyevalueteRecyclerView.setLayoutManager(linearLayoutManager);
        mMyevalueteRecyclerView.setAdapter(mCommentsAdapter);
        mCommentsAdapter.setmUpdateListener(new CourseHistoryListAdapter.Update() {
            @Override
            public void update(int position, CommentModel commentModel) {
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The edit screen receives the comment and isUpdate=true.
                Intent intent=new Intent(getApplicationContext(),CourseMyRemarkActivity.class);
                intent.putExtra("isUpdate",true);
                intent.putExtra("commentModel",commentModel);
                startActivity(intent);
            }
        });
        initRefreshLayout();
    }

    /**
     * 初始化BGARefreshLayout
     */
    void initRefreshLayout(){
        mBGARefreshLayout.setDelegate(this);
        // The second argument turns on the library's load-more footer.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    /**
     * 获取我的评课
     *
     * @param pageSize
     * @param pageNo
     */
    void  toGetMyEvaluate(int pageSize, int pageNo){
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appCourse/queryCommentList", HttpWhat.HTTP_POST_GET_MY_EVALUATE.getValue(), RequestMethod.POST);
        RequestMyEvaluateModel model=new RequestMyEvaluateModel();
        UserModel user = (UserModel)CommonSharedPreferencesUtil.getObject(this, "user");
        model.setUserId(user.getUserId());
        model.setPageSize(pageSize);
        model.setPageNo(pageNo);
        String s = JSON.toJSONString(model, true);
        addRequest(request, s);
    }

    /**
     * 加载更多数据
     *
     */
    void loadMoreData(List<CommentModel> commentModels){

        // A null or empty page adds nothing, and mCommentList then keeps the received page as it
        // was.
        if (commentModels!=null&&commentModels.size()>0){
            mCommentList=mCommentsAdapter.appentToList(commentModels);
        }
    }

    /**
     * 加载数据
     */
    private void loadData(List<CommentModel> commentModels) {
        try {
            // A null list throws and is only printed by the catch block, leaving the views
            // unchanged.
            if (commentModels.size()>0) {
                mCommentsAdapter.changeList(commentModels);
                mBGARefreshLayout.setVisibility(View.VISIBLE);
                mNodateRelativeLayout.setVisibility(View.GONE);
            }else{
                // With no rows, the refresh layout is hidden together with the list, so the empty
                // view replaces both.
                mBGARefreshLayout.setVisibility(View.GONE);
                mNodateRelativeLayout.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull always restarts from page 1 in replace mode.
        mPageNo=1;
        mLoadMoreFlag = false;
        toGetMyEvaluate(mPageSize,mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Rounds the page count up; for example, 17 records at 8 per page gives 17 % 8 = 1 > 0, so
        // 17 / 8 + 1 = 3 pages.
        if (mDatasTotal%mPageSize>0){
            mPageTotal=mDatasTotal/mPageSize+1;
        }else {
            mPageTotal=mDatasTotal/mPageSize;
        }
        // With 3 pages, loading continues while mPageNo is 1 or 2, moving to 2 or 3; at page 3 it
        // stops.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            toGetMyEvaluate(mPageSize,mPageNo);
            return true;
        }else {
            // With no further page, the footer is closed at once and a short notice is shown.
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this, "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_my_evaluate;
    }


}
