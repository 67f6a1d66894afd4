/*
 * Shows a paged list of notices in a pull-to-refresh RecyclerView and opens a detail screen for a
 * tapped item. Each page is fetched by posting its page number and page size as JSON. The success
 * handler passes the returned list to the adapter, tells it whether this is page 1, and ends the
 * refresh or load-more indicator that mLoadMoreFlag selects. Pull-down resets to page 1. Load-more
 * works out the page count from the last reported total and moves mPageNo forward only while pages
 * remain. onResume requests the current page again.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.List;

import train.sr.android.Adapter.InformationAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.NoticeModel;
import train.sr.android.Model.ReponseNoticeListModel;
import train.sr.android.Model.RequestNoticeListModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

public class InformationlistActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate{

    @BindView(R.id.activity_informationRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_informationBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    InformationAdapter mInformationAdapter;
    List<NoticeModel> mNoticeList;
    /**
     * Page numbers start at 1; they are sent in the request and also decide the adapter's
     * isPageOne flag.
     */
    int mPageNo=1;//当前页
    int mPageSize=8;//每页数目
    /**
     * Total item count from the last successful response; it stays 0 until one arrives, so
     * load-more before then finds zero pages.
     */
    int mDatasTotal;
    int mPageTotal;
    /**
     * Read when a response arrives, to pick endLoadingMore (true) or endRefreshing (false).
     */
    boolean mLoadMoreFlag = false;//区分当前是刷新还是加载
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_informationlist;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // init uses mRecyclerView, so it has to run after super.initData.
        init();
    }

    void init(){
        mInformationAdapter=new InformationAdapter(this);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mInformationAdapter);
        mInformationAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<NoticeModel>()
        {
            @Override
            public void onItemClick(int position,NoticeModel model) {
                // Drops rapid repeat taps, so one burst of taps opens one detail screen.
                if (FastClickUtil.isFastClick())
                {
                    return;
                }
                Intent intent=new Intent(getApplicationContext(), ShowNoticeDetailActivity.class);
                // putExtra accepts the model only because NoticeModel is Serializable or
                // Parcelable; the detail screen reads it under the key "noticeModel".
                intent.putExtra("noticeModel",model);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Refresh resets the paging state back to page 1 and requests that page.
        mPageNo=1;
        // Cleared so the response ends the refresh indicator, not load-more.
        mLoadMoreFlag = false;
        reqGetRecentlyCourse(mPageSize,mPageNo);
    }
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ceiling division: a total of 17 with page size 8 gives 17%8=1, so 2+1 = 3 pages; a total
        // of 16 gives exactly 2.
        if(mDatasTotal%mPageSize>0){
            mPageTotal=mDatasTotal/mPageSize+1;
        }else
            mPageTotal=mDatasTotal/mPageSize;
        // On page 2 of 3 this moves to page 3 and returns true; on page 3 of 3 it ends the
        // indicator, shows a toast and returns false.
        if(mPageTotal>mPageNo){
            mPageNo++;
            mLoadMoreFlag=true;
            reqGetRecentlyCourse(mPageSize,mPageNo);
            return true;
        }
        else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this,"已无更多数据",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 请求资讯列表
     */
    void reqGetRecentlyCourse(int pageSize,int pageNo){
        // The what code tags the request so that onRequestSucceed can route its response to the
        // HTTP_POST_NOTICELIST case.
        CommonRequest request=new CommonRequest("http://training.example/trainweb-service/appHome/queryInfoList", HttpWhat.HTTP_POST_NOTICELIST.getValue(), RequestMethod.POST);
        RequestNoticeListModel requestNoticeListModel=new RequestNoticeListModel();
        // The paging values are sent as strings, not numbers.
        requestNoticeListModel.setPageNo(String.valueOf(pageNo));
        requestNoticeListModel.setPageSize(String.valueOf(pageSize));
        // The boolean asks fastjson for pretty-formatted JSON.
        addRequest(request, JSON.toJSONString(requestNoticeListModel,true));
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Responses with any other what code go to the base class handler.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_NOTICELIST:
                try {
                    // Any exception in this block, from parsing or from the getters, ends in the
                    // catch below with a toast.
                    ReponseNoticeListModel reponseNoticeListModel= JSON.parseObject(response,ReponseNoticeListModel.class);
                    reponseNoticeListModel.getMsg();
                    if(reponseNoticeListModel.getSuccess()){
                        // Total and list are both replaced; mNoticeList holds only this page's
                        // items.
                        mDatasTotal=reponseNoticeListModel.getTotal();
                        mNoticeList=reponseNoticeListModel.getList();
                        // Set before changeList, so the adapter sees the flag for this page's
                        // list.
                        if(mPageNo==1)
                            mInformationAdapter.isPageOne=true;
                        else
                            mInformationAdapter.isPageOne=false;
                        mInformationAdapter.changeList(mNoticeList);
                    }else{//返回不成功的提示
                        Utils.showPromptDialog(mPromptmDialog,this,reponseNoticeListModel.getMsg(),"知道了");//提示信息
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this,"数据解析失败",Toast.LENGTH_SHORT).show();
                }
                // Runs after success, a server error and a parse failure alike, so the indicator
                // always stops once a response arrives.
                if(mLoadMoreFlag)
                    mBGARefreshLayout.endLoadingMore();
                else
                    mBGARefreshLayout.endRefreshing();
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests whatever page and mode were last set; on the first resume that is page 1 as a
        // refresh.
        reqGetRecentlyCourse(mPageSize,mPageNo);
    }
}
