/*
 * Lists the stored user's favourite courses, six per page, with pull-to-refresh and load-more, and
 * opens the player for a tapped course. queryFavoritesList posts userId, pageSize and pageNo as
 * JSON through addRequest, and the reply is handled in onRequestSucceed under
 * HTTP_POST_QUERYFAVORITESLIST. mLoadMoreFlag is set by the gesture that sent the request, and it
 * decides whether the reply replaces the adapter's list or is appended to it. Resuming or pulling
 * down restarts at page 1. Views are found with findViewById in init, not by annotation binding.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.CourseAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CourseListResponseDTO;
import train.sr.android.Model.CourseModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

public class CollectActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    private RecyclerView mCourseRecyclerView;
    BGARefreshLayout mBGARefreshLayout;
    CourseAdapter mCourseAdapter;
    List<CourseModel> mCourseList;
    int mDatasTotal;
    int mPageTotal;
    /**
     * False for a refresh or a resume and true for a load-more; it is read when the reply arrives
     * to choose between replacing and appending.
     */
    boolean mLoadMoreFlag=false;
    int mPageNo=1;
    int mPageSize=6;
    @Override
    public void initData(@Nullable Bundle bundle) {
        super.initData(bundle);
        init();
    }

    //刷新列表
    @Override
    protected void onResume() {
        super.onResume();
        mLoadMoreFlag=false;
        mPageNo=1;
        // Passes the literal 1 right after resetting mPageNo, so every return to this screen,
        // including from the player, reloads the first page.
        queryFavoritesList(mPageSize,1);
    }

    @Override
    public int initView(@Nullable Bundle bundle) {
        return R.layout.activity_collect;
    }

    private void init(){
        mCourseRecyclerView=(RecyclerView) findViewById(R.id.activity_collect_courseRecyclerView);
        mBGARefreshLayout=(BGARefreshLayout) findViewById(R.id.activity_collect_BGARefreshLayout);
        mCourseAdapter=new CourseAdapter(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mCourseRecyclerView.setLayoutManager(layoutManager);
        mCourseRecyclerView.setAdapter(mCourseAdapter);
        mCourseAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<CourseModel>() {
            @Override
            public void onItemClick(int pos, CourseModel model) {
                if(!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getApplicationContext(), AliyunPlayerSkinActivity.class);
                    // The tapped CourseModel goes to the player under the "courseModel" extra key.
                    intent.putExtra("courseModel", model);
                    startActivity(intent);
                }
            }
        });
        initRefreshLayout();
    }

    private void initRefreshLayout() {
        mBGARefreshLayout.setDelegate(this);
        BGARefreshViewHolder viewHolder = new BGANormalRefreshViewHolder(this, true);
        mBGARefreshLayout.setRefreshViewHolder(viewHolder);
        viewHolder.setLoadingMoreText("加载中");
        viewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }
    private void queryFavoritesList(int pageSize,int pageNo) {
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/app/queryFavoritesList", HttpWhat.HTTP_POST_QUERYFAVORITESLIST.getValue(), RequestMethod.POST);

        Map map=new HashMap();
        // userId is read from the object saved under the "user" key in shared preferences on every
        // page request.
        map.put("userId", ((UserModel)CommonSharedPreferencesUtil.getObject(this,"user")).getUserId());
        map.put("pageSize",pageSize);
        map.put("pageNo",pageNo);
        Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String obj=gson.toJson(map);
        addRequest(request,obj);
    }

    private void loadMoreData(List<CourseModel> courseList) {
        // A null or empty page leaves the adapter untouched.
        if(courseList!=null&&courseList.size()>0){
            mCourseList=mCourseAdapter.appentToList(courseList);
        }
    }

    private void loadData(List<CourseModel> courseList) {
        // Here too a null or empty page is skipped, but the caller's later changeList call still
        // passes it to the adapter.
        if(courseList!=null&&courseList.size()>0){
            mCourseAdapter.changeList(courseList);
        }
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        try {
            // Gson parses this reply. A malformed body raises JsonSyntaxException, which the inner
            // catch handles by stopping both indicators without showing a prompt.
            Gson gson=new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_QUERYFAVORITESLIST:
                    try {
                        CourseListResponseDTO courseListResponseDTO=gson.fromJson(response,CourseListResponseDTO.class);
                        String msg=courseListResponseDTO.getMsg();
                        if(courseListResponseDTO.getSuccess()) {
                            mCourseList = courseListResponseDTO.getList();
                            mDatasTotal=courseListResponseDTO.getTotal();
                            // The flag set by the request picks the branch: later pages are
                            // appended, and page 1 replaces the list.
                            if(mLoadMoreFlag) {
                                loadMoreData(mCourseList);
                            }else {
                                loadData(mCourseList);
                            }
                            // On a refresh the adapter's list is replaced a second time with the
                            // same page, this time even when that page is null or empty.
                            if(!mLoadMoreFlag) {
                                mCourseAdapter.changeList(mCourseList);
                            }
                            mBGARefreshLayout.endLoadingMore();
                            mBGARefreshLayout.endRefreshing();
                        }else {
                            mBGARefreshLayout.endLoadingMore();
                            mBGARefreshLayout.endRefreshing();
                            Utils.showPromptDialog(mPromptmDialog, this, msg, "知道了");
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }
                    break;
                default:
                    // Replies with any other request code are handled by the base activity.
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
        queryFavoritesList(mPageSize,mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ceiling division with 6 per page. 13 records give 13 % 6 = 1, so 13 / 6 + 1 = 3 pages,
        // and 12 records give exactly 2. 0 records give 0 pages, so load-more then always stops.
        if(mDatasTotal%mPageSize>0){
            mPageTotal=mDatasTotal/mPageSize+1;
        }else {
            mPageTotal=mDatasTotal/mPageSize;
        }
        // mPageNo advances only when a further page exists. Otherwise the footer is closed, a
        // no-more-data toast is shown and false is returned.
        if (mPageTotal>mPageNo){
            mPageNo++;
            mLoadMoreFlag=true;
            queryFavoritesList(mPageSize,mPageNo);
            return true;
        }else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this,"已无更多数据",Toast.LENGTH_SHORT).show();
            return false;
        }
    }
}
