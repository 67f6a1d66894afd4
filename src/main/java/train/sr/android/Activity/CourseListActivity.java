/*
 * Loads a paged list of KpointModel items for one project from the server and shows them in a
 * RecyclerView with pull-to-refresh and load-more. onResume and pull-down reset to page 1 and call
 * getVideoList. Load-more works out the page count from the server total and requests the next
 * page. onRequestSucceed then uses mLoadMoreFlag to choose between replacing the adapter's list
 * and appending to it. Tapping an item shows a confirmation dialog and then opens the player.
 * Tapping download stores the selected item and requests storage permissions; initDownLoad, the
 * success callback, checks the local GreenDao table for an existing or ongoing download.
 */
package train.sr.android.Activity;

import GreenDao.KpointModelDao;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.aliyun.private_service.PrivateService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.Adapter.VideoListAdapter;
import train.sr.android.Application.Application;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.PermissionWhat;
import train.sr.aliplayer.utils.PlayParameter;
import train.sr.android.Dialog.DownLoadPromptDialog;
import train.sr.android.Dialog.PromptConfirmConcealDialog;
import train.sr.android.Model.CourseModel;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.PlayAuthModel;
import train.sr.android.Model.ResponseKpointModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Utils.Common;
import com.lorvinix.util.FastClickUtil;

/*
  视频列表
 */
public class CourseListActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {

    private static final String TAG = "CourseListActivity";
    @BindView(R.id.activity_course_listeRecyclerView)
    RecyclerView mCourseRecyclerView;
    /**
     * One-based page of the latest list request. It is reset to 1 on resume and pull-down, raised
     * by load-more, and lowered again when a load-more response fails to parse.
     */
    int mPageNo = 1;
    int mPageSize = 8;
    /**
     * mDatasTotal is the total count from the last successful response; mPageTotal is recomputed
     * from it each time load-more begins.
     */
    int mDatasTotal, mPageTotal;
    String mProjectId;
    VideoListAdapter videoListAdapter;
    /**
     * True while the pending request is a load-more, so its response is appended rather than
     * replacing the list.
     */
    boolean mLoadMoreFlag = false;
    List<CourseModel> mCourseList;
    private Common commenUtils;
    @BindView(R.id.activity_course_list_BGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    /**
     * Set by the download listener before the permission request and read in initDownLoad, so it
     * must be assigned before that callback runs.
     */
    private KpointModel mSelectKpoint;
    /**
     * Holds only the page from the latest response, not every item loaded so far.
     */
    public  List<KpointModel> mKointModelList;


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return  R.layout.activity_course_list;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads page 1 as a fresh list, so any pages loaded
        // earlier are replaced.
        mLoadMoreFlag=false;
        mPageNo = 1;
        getVideoList(mPageSize,mPageNo);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        try {
            Gson gsons = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            // Maps the numeric request code back to the HttpWhat constant the request was sent
            // with.
            switch (HttpWhat.valueOf(what)) {

                case HTTP_POST_QUERTKPOINT:
                    try {
                        ResponseKpointModel responseCourseModel = gsons.fromJson(response, ResponseKpointModel.class);
                        if (responseCourseModel.getSuccess()) {
                            mDatasTotal = responseCourseModel.getTotal();
                            mKointModelList = responseCourseModel.getList();
                            if (mKointModelList != null && mKointModelList.size() > 0) {
                                if (mLoadMoreFlag) {
                                    loadMoreData(mKointModelList);
                                } else {
                                    loadData(mKointModelList);
                                }

                            }
                            // On a refresh the page is passed to changeList even when it is null
                            // or empty, so an empty result still reaches the adapter; a load-more
                            // that returns nothing leaves the list as it is.
                            if (!mLoadMoreFlag) {
                                videoListAdapter.changeList(mKointModelList);
                            }
                        }
                        // Both indicators are stopped whatever the success flag says, so a failed
                        // response does not leave a spinner running.
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        // Rolls the page back so the next load-more asks for the same page again;
                        // for example a page 2 that fails to parse sets mPageNo back to 1.
                        if (mLoadMoreFlag && mPageNo > 1) {
                            mPageNo--;
                        }
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }
                    break;
                case HTTP_POST_GETPDOWNAUTH:
                    try {
                        PlayAuthModel access = gsons.fromJson(response, PlayAuthModel.class);
                        if (access.getSuccess()) {
                            // The play auth is kept in a static PlayParameter field, where other
                            // classes can read it.
                            PlayParameter.DOWNLOAD_PARAM_AUTH = access.getPlayAuth();

                            Message message = Message.obtain();
                            message.what = 1;
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    // Codes not handled here go to TrainCommonActivity's handler.
                    super.onRequestSucceed(what, response);
                    break;
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        mLoadMoreFlag = false;
        getVideoList(mPageSize, mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ceiling division: a total of 17 with a page size of 8 gives 17 / 8 + 1 = 3 pages, while
        // a total of 16 gives exactly 2.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {
            mPageTotal = mDatasTotal / mPageSize;
        }
        // A next page is fetched only while pages remain, and true is returned after the request
        // starts. Otherwise the load-more indicator is closed, a toast is shown, and false is
        // returned.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            getVideoList(mPageSize, mPageNo);
            return true;
        } else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this, "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 初始化
     */
    void init() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // The projectId extra is required here and is sent with every list request.
        mProjectId = bundle.getString("projectId");
        videoListAdapter = new VideoListAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mCourseRecyclerView.setLayoutManager(linearLayoutManager);
        mCourseRecyclerView.setAdapter(videoListAdapter);
        videoListAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<KpointModel>() {

            @Override
            public void onItemClick(int position, KpointModel kpointModel) {

                //防止连续点击
                if (!FastClickUtil.isFastClick()) {
                    final PromptConfirmConcealDialog dialog = new PromptConfirmConcealDialog(CourseListActivity.this, "提示", "观看过程中，软件会自动调用前置摄像头拍摄面部信息，进行身份校验，校验通过可继续观看，否则将暂停，请悉知。", "取消", "确定");
                    dialog.show();
                    // Confirming opens AliyunPlayerSkinActivity with the tapped item and offline
                    // set to false.
                    dialog.setOkOnClickListener(v -> {
                        dialog.close();
                        Intent intent = new Intent(CourseListActivity.this, AliyunPlayerSkinActivity.class);
                        intent.putExtra("kpointModel", kpointModel);
                        intent.putExtra("offline", false);
                        startActivity(intent);

                    });
                    dialog.setCancelOnClickListener(v -> dialog.close());
                }
            }
        });
        videoListAdapter.setmDownLoadListener(new VideoListAdapter.DownLoadListener() {
            @Override
            public void onItemClick(int position, Object item) {
                mSelectKpoint = (KpointModel) item;
                // Only records the chosen item and asks for both storage permissions; the rest
                // happens in initDownLoad once PermissionGen reports the grant.
                PermissionGen.with(CourseListActivity.this)
                        .addRequestCode(PermissionWhat.PERMISSION_WRITE_STORAGE)
                        .permissions(
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
            }
        });
        //设置下拉刷新
        initRefreshLayout();

    }

    /**
     * PermissionGen calls this method when the PERMISSION_WRITE_STORAGE request is granted.
     */
    @PermissionSuccess(requestCode = PermissionWhat.PERMISSION_WRITE_STORAGE)
    public void initDownLoad() {
        PrivateService.initService(this, "/encrypt/encryptedApp.dat");

        try {
            // Any stored row with the same kpoint id counts as already downloaded: a dialog is
            // shown and the method returns.
            List<KpointModel> list = Application.getApplication().getDaoSession().getKpointModelDao().queryBuilder().where(KpointModelDao.Properties.KpointId.eq(mSelectKpoint.getKpointId())).list();
            if (list.size() > 0) {
                new DownLoadPromptDialog(this, "该视频已下载，请在“我的下载”中查看").show();
                return;
            }
            // Any row whose DownLoadStutas is 1 counts as a download still in progress, which
            // blocks this one with a dialog.
            List<KpointModel>  mList = Application.getApplication().getDaoSession().getKpointModelDao().queryBuilder().where(KpointModelDao.Properties.DownLoadStutas.eq(1)).list();
            if (mList.size() > 0) {
                new DownLoadPromptDialog(this, "其他视频正在下载中，请稍后！").show();
                return;
            }
        } catch (Exception e) {
            // Database errors are printed and swallowed, so no dialog appears.
            e.printStackTrace();
        }
    }

    void initRefreshLayout() {
        // Registers this activity so the refresh and load-more callbacks above are called.
        mBGARefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer for this view holder.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        // 为BGARefreshLayout 设置自定义的下拉刷新和加载更多的样式
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);

        // 设置加载更多的文字和背景色
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);

    }


    /**
     * 获取视频列表
     */

    private void getVideoList(int pageSize, int pageNo) {
        // The HttpWhat code tags the request so onRequestSucceed can route its response.
        final CommonRequest howRequest = new CommonRequest("http://train-service.example/trainweb-service/appCourse/queryKPointList", HttpWhat.HTTP_POST_QUERTKPOINT.getValue(), RequestMethod.POST);
        HashMap<String, Object> map = new HashMap<>();
        // Reads the logged-in user stored under the "user" key, whose userId goes into every
        // request.
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userId", userModel.getUserId());
        map.put("projectId", mProjectId);
        Gson gsons = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The body is the map as JSON, e.g. pageNo 2, pageSize 8 plus the user and project ids.
        String json = gsons.toJson(map);
        addRequest(howRequest, json);
    }

    /**
     * 上拉加载更多数据
     */
    void loadMoreData(List<KpointModel> lstsCourse) {
        if (lstsCourse != null && lstsCourse.size() > 0) {
            // Keeps the list returned by appentToList, which has the new page added.
            mCourseList = videoListAdapter.appentToList(lstsCourse);
        }

    }

    /**
     * 下拉刷新加载数据
     */
    private void loadData(List<KpointModel> lsts) {
        if (lsts != null && lsts.size() > 0) {
            // Replaces the adapter's contents with the page, as a refresh needs.
            videoListAdapter.changeList(lsts);
        }
    }


}
