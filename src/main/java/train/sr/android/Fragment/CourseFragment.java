/*
 * Shows a class's course videos in a paged list with pull-to-refresh and load-more, and opens the
 * player for a tapped video once the user confirms a prompt. A class-list response supplies the
 * project id and the lesson counts, then asks for the first video page. getVideoList posts a page
 * request. onRequestSucceed then either replaces the adapter's rows on a refresh or appends them
 * on a load-more, as mLoadMoreFlag decides. mPageNo, mPageSize and mDatasTotal are shared between
 * the refresh callbacks and the response handler to work out which page to ask for next.
 */
package train.sr.android.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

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

import kr.co.namee.permissiongen.PermissionGen;

import train.sr.android.Activity.AliyunPlayerSkinActivity;
import train.sr.android.Adapter.ClassAdapter;
import train.sr.android.Adapter.VideoListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmConcealDialog;
import train.sr.android.Model.ClassModel;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.ResponseClassModel;
import train.sr.android.Model.ResponseKpointModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import train.sr.android.Utils.Common;
import com.lorvinix.util.FastClickUtil;

public class CourseFragment extends TrainCommonFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    public static final String TAG = "MainCourseFragment";

    @BindView(R.id.fragment_courseRecyclerView)
    RecyclerView mCourseRecyclerView;

    @BindView(R.id.fragment_courseBGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;

    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout mNullRelativeLayout;

    @BindView(R.id.fragment_course_lessonNum)
    TextView mLessonTextView;

    @BindView(R.id.fragment_course_studyLessonNum)
    TextView mStudyLessonNumTextView;


    /**
     * Page numbers start at 1. mPageNo is the last page requested, and mPageTotal is recomputed
     * from mDatasTotal before each load-more.
     */
    int mPageNo = 1;
    int mPageSize = 8;
    int mPageTotal;
    /**
     * Total item count from the last successful video-list response, used to work out how many
     * pages exist.
     */
    int mDatasTotal;
    boolean mLoadMoreFlag = false; //判断是否是加载的更多数据; true: loadmore   false : refresh
    private KpointModel mSelectKpoint;
    private int mPosition;
    private Common commenUtils;

    /**
     * Holds the page from the latest response, or after a load-more the list returned by the
     * adapter.
     */
    public List<KpointModel> mKointModelList;

    public VideoListAdapter videoListAdapter;
    ClassAdapter mClassAdapter;

    /**
     * Project id of the first class in the class response; it is sent with every video-list
     * request and stays null until that response is handled.
     */
    String mProjectId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so it is already in place when onCreateView calls the base
        // implementation.
        mLayoutId = R.layout.fragment_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // init uses the bound view fields, so it runs only after the base class has produced the
        // view.
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void updateDialog() {

    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Dates in both response types are parsed with this date-time pattern.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_QUERTKPOINT://课程详情列表

                try {
                    ResponseKpointModel responseKpointModel = gson.fromJson(response, ResponseKpointModel.class);
                    if (responseKpointModel.getSuccess()) {
                        mDatasTotal = responseKpointModel.getTotal();
                        mKointModelList = responseKpointModel.getList();

                        // An empty or missing list leaves the rows on screen unchanged, on a
                        // refresh as well as on a load-more.
                        if (mKointModelList != null && mKointModelList.size() > 0) {
                            if (mLoadMoreFlag) {
                                loadMoreData(mKointModelList);
                            } else {
                                loadData(mKointModelList);
                            }
                        }

                    } else if (mLoadMoreFlag) {
                        // A failed load-more steps the counter back so the next pull asks for the
                        // same page again; for example, if page 3 fails, mPageNo returns to 2.
                        mPageNo--;
                    }

                    // Reached for every parsed response, successful or not, so both the footer and
                    // the header indicator close.
                    if (mBGARefreshLayout != null) {
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_GET_CLASS:
                try {
                    ResponseClassModel responseClassModel = gson.fromJson(response, ResponseClassModel.class);
                    if (responseClassModel.getSuccess()) {
                        // Only the first class is used for the project id and the lesson counts;
                        // the whole list still goes to mClassAdapter.
                        if(responseClassModel.getList()!=null && responseClassModel.getList().size()>0){
                            List<ClassModel> list = responseClassModel.getList();
                            mProjectId = responseClassModel.getList().get(0).getProjectId();
                            // Page 1 is requested as a refresh so that its rows replace any video
                            // rows shown instead of being appended.
                            mLoadMoreFlag = false;
                            getVideoList(mPageSize,1);
                            mClassAdapter.changeList(list);
                            // Null or blank counts are shown as "0".
                            if(!TextUtils.isEmpty(list.get(0).getLessonNum())){
                                mLessonTextView.setText(list.get(0).getLessonNum());
                            }else{
                                mLessonTextView.setText("0");
                            }

                            if(!TextUtils.isEmpty(list.get(0).getStudyLessonNum())){
                                mStudyLessonNumTextView.setText(list.get(0).getStudyLessonNum());
                            }else{
                                mStudyLessonNumTextView.setText("0");
                            }
                        }

                    } else {
                        // A failed class request shows the server's message in a dialog with one
                        // acknowledge button.
                        Utils.showPromptDialog(mPromptmDialog, getContext(), responseClassModel.getMsg(), "知道了");
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Other request codes are handled by the base class.
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * 加载更多
     *
     * @param list
     */
    void loadMoreData(List<KpointModel> list) {
        // The adapter's return value from appentToList replaces mKointModelList.
        if (list != null && list.size() > 0) {
            mKointModelList = videoListAdapter.appentToList(list);
        }
    }

    /**
     * 刷新数据
     *
     * @param list
     */
    private void loadData(List<KpointModel> list) {
        if (list != null && list.size() > 0) {
            // On a refresh the new page replaces every row in the adapter.
            videoListAdapter.changeList(list);
        }
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts from page 1 and marks the coming response as a refresh.
        mPageNo = 1;
        mLoadMoreFlag = false;
        getVideoList(mPageSize, mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page count is the ceiling of mDatasTotal / mPageSize: 20 items at 8 per page gives
        // 20 % 8 = 4 > 0, so 20 / 8 + 1 = 3 pages, while 16 items gives exactly 2.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {
            mPageTotal = mDatasTotal / mPageSize;
        }

        // The next page is requested only while one remains. With 3 pages and mPageNo at 3, the
        // footer closes, a "no more data" toast shows and false is returned.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            getVideoList(mPageSize, mPageNo);
            // Returning true leaves the footer showing until onRequestSucceed ends it.
            return true;
        } else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(getContext(), "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    public void init(View view) {

        videoListAdapter = new VideoListAdapter(getContext());

        mClassAdapter = new ClassAdapter(getContext());
        initRefreshLayout();
        videoListAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<KpointModel>() {
            @Override
            public void onItemClick(int position, KpointModel item) {
                // Taps that FastClickUtil reports as fast are ignored, so a quick double tap does
                // not stack dialogs.
                if (!FastClickUtil.isFastClick()) {
                    // Playback starts only after the user confirms a notice that the front camera
                    // will capture the face for identity checks while watching. Cancel only closes
                    // the dialog.
                    PromptConfirmConcealDialog promptConfirmDialog = new PromptConfirmConcealDialog(getActivity(), "提示", "观看过程中，软件会自动调用前置摄像头拍摄面部信息，进行身份校验，校验通过可继续观看，否则将暂停，请悉知。", "取消", "确定");
                    promptConfirmDialog.show();
                    promptConfirmDialog.setOkOnClickListener(v -> {
                        promptConfirmDialog.close();
                                Intent intent2 = new Intent(getActivity(), AliyunPlayerSkinActivity.class);
                                // The player activity receives the tapped KpointModel and an
                                // offline flag of false.
                                intent2.putExtra("kpointModel", item);
                                intent2.putExtra("offline", false);
                                startActivity(intent2);
                    });
                    promptConfirmDialog.setCancelOnClickListener(v -> promptConfirmDialog.close());
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCourseRecyclerView.setLayoutManager(layoutManager);
        mCourseRecyclerView.setAdapter(videoListAdapter);
    }


    /**
     * 初始化下拉刷新控件
     */
    void initRefreshLayout() {
        // This fragment receives the refresh and load-more callbacks.
        mBGARefreshLayout.setDelegate(this);
        // The true argument turns on the load-more footer that the second callback depends on.
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }


    /**
     * 获取详细课程列表
     *
     * @param pageSize
     * @param pageNo
     */
    private void getVideoList(int pageSize, int pageNo) {
        // The response comes back through onRequestSucceed under HTTP_POST_QUERTKPOINT.
        CommonRequest order = new CommonRequest("http://train.example/trainweb-service/appCourse/queryKPointList", HttpWhat.HTTP_POST_QUERTKPOINT.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Requires a UserModel saved under "user" in shared preferences; its user id goes into
        // every page request.
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        map.put("userId", userModel.getUserId());
        // mProjectId is taken from the class response, so requests made before it arrives carry a
        // null project id.
        map.put("projectId",mProjectId);
        String json = gson.toJson(map);
        // The map is sent as a JSON body through the base class's addRequest.
        addRequest(order, json);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Passes the permission result to PermissionGen, which dispatches it back to this
        // fragment.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
