/*
 * Shows the stored user's certificates as a paged list with pull-to-refresh and load-more, and
 * opens the video player when an item is tapped. The single request method posts userId, pageNo
 * and pageSize as a JSON body through addRequest, and the reply is handled in onRequestSucceed,
 * keyed by its HttpWhat value. mLoadMoreFlag is set by the gesture that started the request, and
 * it decides whether the reply replaces the adapter's list or is appended to it. onResume and
 * pull-down both restart at page 1, while load-more works out the page count from the total in the
 * last reply.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.CertListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CertModel;
import train.sr.android.Model.CertRespDTO;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

public class CertificateActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.toolbar_common_titleTextView)
    TextView mCert_title;
    @BindView(R.id.activity_cert_listeRecyclerView)
    RecyclerView mCertRecyclerView;
    @BindView(R.id.activity_cert_list_BGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    CertListAdapter mCertAdapter;
    List<CertModel> mCertList;
    String mProjectId;
    /**
     * Total record count from the latest successful reply; load-more uses it to find the last
     * page.
     */
    int mDatasTotal;
    int mPageTotal;
    int mPageNo=1;
    int mPageSize=15;
    /**
     * True while the pending request is a load-more, so its reply is appended and does not replace
     * the list.
     */
    boolean mLoadMoreFlag=false;

    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        init();
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_certificate;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 on every resume reloads the list from the start, so coming back from
        // the player shows fresh data.
        mLoadMoreFlag=false;
        mPageNo=1;
        reqCourseListByClass(mPageSize,mPageNo);
    }

    void init(){
        getIntent();
        mProjectId="222";
        mCertAdapter=new CertListAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCertRecyclerView.setLayoutManager(layoutManager);
        mCertRecyclerView.setAdapter(mCertAdapter);
        mCertAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<CertModel>() {
            @Override
            public void onItemClick(int pos, CertModel model) {
                // Starts the player only when FastClickUtil does not flag the tap as a fast click;
                // no item data is passed to it.
                if(!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), AliyunPlayerSkinActivity.class);
                    startActivity(intent);
                }
            }
        });
        initRefreshLayout();
    }

    void initRefreshLayout(){
        mBGARefreshLayout.setDelegate(this);
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        mBGARefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中");
        viewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    void reqCourseListByClass(int pageSize,int pageNo){
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appCourse/queryCertList", HttpWhat.HTTP_POST_GETCERT_LIST.getValue(), RequestMethod.POST);

        Map map=new HashMap();
        // The user id is read from the object saved under the "user" key in shared preferences,
        // each time a page is requested.
        map.put("userId", ((UserModel)CommonSharedPreferencesUtil.getObject(this,"user")).getUserId());
        map.put("pageNo",pageNo);
        map.put("pageSize",pageSize);
        Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String obj=gson.toJson(map);
        addRequest(request,obj);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        try {
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_GETCERT_LIST:
                    try {
                        // Any exception while parsing or applying the reply, including a null
                        // parse result, goes to the catch below, which stops both indicators and
                        // shows a load-failure prompt.
                        CertRespDTO certRespDTO= JSON.parseObject(response,CertRespDTO.class);
                        if(certRespDTO.getSuccess()){
                            mCertList=certRespDTO.getList();
                            mDatasTotal=certRespDTO.getTotal();
                            // The flag comes from the request that produced this reply: page 1
                            // replaces the adapter's contents, and later pages are appended.
                            if(mLoadMoreFlag) {
                                loadMoreData(mCertList);
                            }else {
                                loadData(mCertList);
                            }
                        }else {
                            Utils.showPromptDialog(mPromptmDialog, this, certRespDTO.getMsg(), "知道了");
                        }
                        // Both indicators stop whether or not the server reported success, since
                        // either gesture may have started this request.
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    } catch (Exception e) {
                        e.printStackTrace();
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                        Utils.showPromptDialog(mPromptmDialog, this, "数据加载失败", "知道了");
                    }
                    break;
                default:
                    super.onRequestSucceed(what, response);
                    break;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        mLoadMoreFlag=false;
        reqCourseListByClass(mPageSize,mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ceiling division of the total by the page size. With 31 records and 15 per page, 31 % 15
        // = 1, so 31 / 15 + 1 = 3 pages. With 30 records the result is exactly 2.
        if(mDatasTotal%mPageSize>0){
            mPageTotal=mDatasTotal/mPageSize+1;
        }else {
            mPageTotal=mDatasTotal/mPageSize;
        }
        // From page 1 of 3 this moves to page 2 and returns true while that page is requested. On
        // the last page it ends loading, shows a no-more-data toast and returns false.
        if (mPageTotal>mPageNo){
            mPageNo++;
            mLoadMoreFlag=true;
            reqCourseListByClass(mPageSize,mPageNo);
            return true;
        }else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this,"已无更多数据",Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    void loadMoreData(List<CertModel> certList){
        if(certList!=null&&certList.size()>0){
            // A null or empty page is skipped; otherwise mCertList becomes the list the adapter
            // returns after appending.
            mCertList=mCertAdapter.appentToList(certList);
        }
    }

    private void loadData(List<CertModel> certList) {
       // Unlike loadMoreData, this passes the list on without a null or empty check.
       mCertAdapter.changeList(certList);
    }
}
