/*
 * Shows the signed-in user's course videos in two modes: relation type "1" lists the user's
 * classes (安全生产) and type "2" lists training projects (工伤预防). Picking a type, class or project
 * stores its id in mProjectId and requests the first video page. Each page response then triggers
 * a progress query for that class or project. Requests go out through addRequest, and their JSON
 * answers come back to onRequestSucceed keyed by their HttpWhat value. Shared fields hold the
 * current mode, selected id, page counters and loaded lists, so every step reads the state left by
 * the one before.
 */
package train.sr.android.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.AESUtil;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import train.sr.android.Activity.AliyunPlayerSkinActivity;
import train.sr.android.Activity.AliyunPlayerTrainVideoActivity;
import train.sr.android.Activity.CourseMainFragmentToRemarkActivity;
import train.sr.android.Activity.DoSignActivity;
import train.sr.android.Activity.TrainExamActivity;
import train.sr.android.Adapter.ClassChooseAdapter;
import train.sr.android.Adapter.SpinnerAdapter;
import train.sr.android.Adapter.TrainAdapter;
import train.sr.android.Adapter.VideoListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmConcealDialog;
import train.sr.android.Dialog.PromptConfirmDialog;
import train.sr.android.Model.ClassModel;
import train.sr.android.Model.KpointModel;
import train.sr.android.Model.ProjectInfoModel;
import train.sr.android.Model.RequestClassModel;
import train.sr.android.Model.ResponseClassModel;
import train.sr.android.Model.ResponseKpointModel;
import train.sr.android.Model.ResponseProjectInfoModel;
import train.sr.android.Model.ResponseTrainInfoModel;
import train.sr.android.Model.ResponseTrainModel;
import train.sr.android.Model.TrainInfoModel;
import train.sr.android.Model.TrainModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

/**
 * Implements the refresh-layout delegate so pull-to-refresh and load-more gestures call back into
 * this fragment.
 */
public class MainCourseFragment extends TrainCommonFragment implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate  {

    /**
     * Holds the newest page from the server until a load-more append replaces it with the
     * adapter's combined list.
     */
    public List<KpointModel> mKointModelList = new ArrayList<>();
    @BindView(R.id.fragment_course_main_layout)
    LinearLayout mcourseLinearLayout;
    /**
     * Classes from the last successful class-list response; the class popup shows these and does
     * not open while it is null or empty.
     */
    List<ClassModel> classModels;
    public static final String TAG = "MainCourseFragment";

    /**
     * Reused by all three popups, each of which points it at the RecyclerView in its own freshly
     * inflated layout.
     */
    RecyclerView mTypeRecyclerView;
    ClassChooseAdapter mClassChooseAdapter;
    TrainAdapter mTrainAdapter;
    public VideoListAdapter videoListAdapter;

    private PopupWindow mPopupWindow;

    TextView mLessonTextView;
    TextView mStudyLessonNumTextView;
    TextView mDoSignTextView;
    TextView mNoDataTextView;

    BGARefreshLayout mBGARefreshLayout;
    RelativeLayout mNullRelativeLayout;
    RecyclerView mCourseRecyclerView;

    TextView mTypeSpinner;
    TextView mTrainSpinner;
    /**
     * Current page, 1-based; reset to 1 on refresh or a new selection, and stepped back when a
     * load-more request fails.
     */
    int mPageNo = 1;
    /**
     * Page size sent with every video request; it is also the divisor for the total page count.
     */
    int mPageSize = 8;
    /**
     * Tells the video-list response whether to append the page (true, set only by load-more) or
     * replace the list (false).
     */
    boolean mLoadMoreFlag =false;
    /**
     * "1" means class mode and "2" means training-project mode; it selects both the player
     * activity and the follow-up info query.
     */
    String mRelationType = "1";
    private ArrayList<TrainModel> mTypes;
    /**
     * Holds a class projectId in mode "1" or a trainId in mode "2"; it is sent as projectId or
     * trainId depending on the query.
     */
    public String mProjectId;

    /**
     * Training projects from the last successful project-list response, shown by the project
     * popup.
     */
    List<TrainModel> trainModels;
    TrainModel trainModel;
    /**
     * Total record count from the last successful video-list response, used to work out how many
     * pages exist.
     */
    int mDatasTotal;
    int mPageTotal;
    /**
     * Static, so the last tapped video is shared by every instance of this fragment and survives a
     * trip to the player and back.
     */
    public static KpointModel selectKpointModel;

    /**
     * Only sets the layout id here; the base class's onCreateView inflates that layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_main_course;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The three type labels shown in the type popup; the click handlers branch on these exact
        // strings, so they must match the case labels.
        mTypes = new ArrayList<>();
        mTypes.add(new TrainModel("", "安全生产"));
        mTypes.add(new TrainModel("", "工伤预防"));
        mTypes.add(new TrainModel("", "职业健康"));
        // Clears the value that onResume copies into the selected video, so a new view starts with
        // no pending update.
        Config.oldTime = 0;

        //初始化
        init(rootView);

        mTypeSpinner.setOnClickListener(this);
        mTrainSpinner.setOnClickListener(this);
        mDoSignTextView.setOnClickListener(this);

        // Attaches the video adapter that init created; init has already done the same.
        mCourseRecyclerView.setAdapter(videoListAdapter);
        return rootView;
    }

    /**
     * Runs on every return to the fragment. It shows a login or real-name prompt when either is
     * missing, and otherwise reloads the current mode from its first request.
     */
    @Override
    public void onResume(){
        super.onResume();
        if (!Config.isLogin) {
            mNullRelativeLayout.setVisibility(View.VISIBLE);
            mNoDataTextView.setText("尚未登录，无法查看");
            mDoSignTextView.setText("立即登录");
        }
        else if (!Config.isAuthent) {
            mNullRelativeLayout.setVisibility(View.VISIBLE);
            mNoDataTextView.setText("尚未实名认证，无法查看");
            mDoSignTextView.setText("立即认证");
        }else {
            // Each mode restarts its request chain here: the class list in mode "1", or the
            // project list in mode "2".
            if (mRelationType==("1")){
                mCourseRecyclerView.setAdapter(videoListAdapter);

                //班级类型的分类
                mTypeSpinner.setText("安全生产");
                mTrainSpinner.setText("班级");
                mTrainSpinner.setVisibility(View.VISIBLE);
                mRelationType = "1";
                reqGetClass();

            }else if(mRelationType==("2")){

                mTypeSpinner.setText("工伤预防");
                mTrainSpinner.setText("项目");
                //培训项目需要
                mTrainSpinner.setVisibility(View.VISIBLE);
                mDoSignTextView.setVisibility(View.GONE);
                mRelationType = "2";

                queryTrainList();
            }
            // After coming back from the player, writes a nonzero Config.oldTime into the tapped
            // video and refreshes that row at the adapter's saved selected position.
            if(selectKpointModel !=null ) {
                if (Config.oldTime != 0) {
                    selectKpointModel.setOldTime(Config.oldTime);
                    videoListAdapter.updateObject(videoListAdapter.getmSelectPosition(), selectKpointModel);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Handles the type selector, the class/project selector and the bottom action button; each is
     * registered in onCreateView.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_course_typeSpinner:
                // The type popup opens only for a user who is logged in and authenticated.
                if (Config.isLogin && Config.isAuthent) {
                    if (mTypes.size() > 0){
                        //       选择项目类型
                        showTypeWindow();
                    }
                }
                break;

                // Picks the second popup from the type label text: classes for 安全生产, projects for
                // 工伤预防, and nothing for 职业健康 or any other text.
                case R.id.fragment_course_trainSpinner:
                    String typeName = mTypeSpinner.getText().toString().trim();
                    switch (typeName) {
                        case "安全生产":
                            //        要调到班级接口
                            if(classModels!=null&& classModels.size()>0){
                                showClassWindow();
                            }
                            break;
                        case "工伤预防":
                            if(trainModels!=null&& trainModels.size()>0){
                                shwoTrainWindow();
                            }
                            break;
                        case"职业健康":
                            break;
                    }
                break;
            // The action button's text, set in onResume, decides whether it opens sign-up,
            // authentication or login; FastClickUtil filters out repeated taps.
            case R.id.fragment_course_dosignTextView:
                if (!FastClickUtil.isFastClick()) {
                    //        根据按钮文字跳转去报名、实名认证或登录
                    String buttonText = mDoSignTextView.getText().toString().trim();
                    switch (buttonText) {
                        case "立即报名":
                            startActivity(new Intent(getContext(), DoSignActivity.class));
                            break;
                        case "立即认证":
                            Utils.gotoAuthent(getContext());
                            break;
                        case "立即登录":
                            Utils.gotoLogin(getContext());
                            break;
                    }
                }
                break;
        }
    }

    //    筛选分类
    private void showTypeWindow() {
        // Builds the type popup, sized to the type selector's width. The selector stays in the
        // selected state until the popup is dismissed.
        mTypeSpinner.setSelected(true);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams")
        View v = layoutInflater.inflate(R.layout.spinner_dropdown_right, null,false );

        mTypeRecyclerView = (RecyclerView) v.findViewById(R.id.fragment_spannerRecyclerView);
        //添加作为分隔用
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mTypeRecyclerView.setLayoutManager(layoutManager);

        mPopupWindow = new PopupWindow(v,mTypeSpinner.getWidth(),
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mTypeSpinner,0,2);
        // The background is set after showAsDropDown has already shown the popup.
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.alivc_rr_bg_white));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTypeSpinner.setSelected(false);
            }
        });

        SpinnerAdapter trainAdapter = new SpinnerAdapter(getContext());
        trainAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<TrainModel>() {
            @Override
            public void onItemClick(int position, TrainModel o) {
                mPopupWindow.dismiss();

                // Empties the video list right away so videos of the old type are not shown while
                // the new type loads.
                mKointModelList.clear();
                videoListAdapter.changeList(mKointModelList);
                //获取点击的按钮，进行搜索的条件筛选
                String trainName = o.getTrainName();
                //班级id与培训id不通用，换类型后从第一项开始
                mProjectId = null;
                // mProjectId has just been cleared, so the response handlers fall back to the
                // first class or project of the new type.
                switch (trainName) {
                    case "安全生产":
                        //班级类型的分类
                        mCourseRecyclerView.setAdapter(videoListAdapter);

                        mTypeSpinner.setText("安全生产");
                        mTrainSpinner.setText("班级");
                        mTrainSpinner.setVisibility(View.VISIBLE);

                        mRelationType = "1";
                        reqGetClass();

                    break;
                    case "工伤预防":
                        mTypeSpinner.setText("工伤预防");
                        mTrainSpinner.setText("项目");
                        //培训项目需要
                        mTrainSpinner.setVisibility(View.VISIBLE);
                        mDoSignTextView.setVisibility(View.GONE);

                        mRelationType = "2";

                        queryTrainList();

                        break;
                   // 职业健康 sends no request; it hides the list and the action button and leaves
                   // only the empty panel.
                   case "职业健康":
                       mTypeSpinner.setText("职业健康");

                       mTrainSpinner.setVisibility(View.GONE);
                       mBGARefreshLayout.setVisibility(View.GONE);
                       mNullRelativeLayout.setVisibility(View.VISIBLE);
                       mDoSignTextView.setVisibility(View.GONE);
                       break;
                }
            }
        });
        mTypeRecyclerView.setAdapter(trainAdapter);
        trainAdapter.changeList(mTypes);
    }

    //    选择班级
    private void showClassWindow() {
        // Opens a class picker 220 dp wide under the second selector and builds a new
        // ClassChooseAdapter each time, which replaces the one made in init.
        mTrainSpinner.setSelected(true);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.spinner_dropdown_left,null,false);

        mTypeRecyclerView = (RecyclerView) v.findViewById(R.id.fragment_spannerRecyclerView);
        //添加作为分隔用
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mTypeRecyclerView.setLayoutManager(layoutManager);

        mClassChooseAdapter = new ClassChooseAdapter(getContext());
        mClassChooseAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<ClassModel>() {
            @Override
            public void onItemClick(int position, ClassModel o) {
                // Selecting a class sets the id, clears the list and reloads page 1 in replace
                // mode.
                mProjectId = o.getProjectId();

                mKointModelList.clear();
                videoListAdapter.changeList(mKointModelList);

                mPopupWindow.dismiss();
                mLoadMoreFlag =false;
                mPageNo = 1;
                getVideoList(mPageSize, mPageNo,mRelationType);
            }
        });
        mTypeRecyclerView.setAdapter(mClassChooseAdapter);
        mClassChooseAdapter.changeList(classModels);

        mPopupWindow = new PopupWindow(v, Utils.doToPx(getContext(),220),
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.alivc_rr_bg_white));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTrainSpinner.setSelected(false);
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mTrainSpinner,0,2);
    }

    //    选择培训项目
    private void shwoTrainWindow() {
        // Same as the class picker, but it lists training projects and stores the picked project's
        // trainId as mProjectId.
        mTrainSpinner.setSelected(true);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = layoutInflater.inflate(R.layout.spinner_dropdown_left,null,false);

        mTypeRecyclerView = (RecyclerView) v.findViewById(R.id.fragment_spannerRecyclerView);
        //添加作为分隔用
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mTypeRecyclerView.setLayoutManager(layoutManager);

        mTrainAdapter = new TrainAdapter(getContext());
        mTrainAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<TrainModel>() {
            @Override
            public void onItemClick(int position, TrainModel o) {
                // Keeps the picked project so later project-list responses can start from it.
                trainModel = o;
                mPopupWindow.dismiss();
                mLoadMoreFlag =false;
                mPageNo = 1;
                mProjectId = trainModel.getTrainId();
                getVideoList(mPageSize, mPageNo,mRelationType);
            }
        });
        mTypeRecyclerView.setAdapter(mTrainAdapter);
        mTrainAdapter.changeList(trainModels);

        mPopupWindow = new PopupWindow(v, Utils.doToPx(getContext(),220),
                ViewGroup.LayoutParams.WRAP_CONTENT,true);
        mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.drawable.alivc_rr_bg_white));
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mTrainSpinner.setSelected(false);
            }
        });
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(mTrainSpinner,0,2);
    }

    /**
     * Registers this fragment as the delegate, so the two refresh callbacks below are driven by
     * the layout.
     */
    void initRefreshLayout(){
        mBGARefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);

        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    /**
     * Looks up every view and creates the video adapter; onCreateView must call this before it
     * sets listeners or adapters on these fields.
     */
    public void init(View v){

        mTypeSpinner = v.findViewById(R.id.fragment_course_typeSpinner);
        mTrainSpinner = v.findViewById(R.id.fragment_course_trainSpinner);

        mCourseRecyclerView = v.findViewById(R.id.fragment_courseRecyclerView);
        mBGARefreshLayout = v.findViewById(R.id.fragment_courseBGARefreshLayout);
        mNullRelativeLayout = v.findViewById(R.id.null_viewRelativeLayout);

        //学习状态
        mLessonTextView = v.findViewById(R.id.fragment_course_lessonNum);
        mStudyLessonNumTextView = v.findViewById(R.id.fragment_course_studyLessonNum);

        mDoSignTextView = v.findViewById(R.id.fragment_course_dosignTextView);

        mNoDataTextView = v.findViewById(R.id.fragment_course_noDatehint);

        mcourseLinearLayout = v.findViewById(R.id.fragment_course_main_layout);

        // Runs after mBGARefreshLayout has been found, because it calls methods on it.
        initRefreshLayout();

        // This adapter lives for the fragment's lifetime; mode changes only swap its list.
        videoListAdapter = new VideoListAdapter(getContext());
        mClassChooseAdapter = new ClassChooseAdapter(getContext());
        videoListAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<KpointModel>() {
            @Override
            public void onItemClick(int position, KpointModel o) {

                // A fast-click guard stops a double tap from opening two players. The tapped
                // position and model are stored for onResume to update later.
                if(!FastClickUtil.isFastClick()) {
                    videoListAdapter.setmSelectPosition(position);
                    selectKpointModel = o;
                     // In class mode, a notice about front-camera identity checks must be
                     // confirmed before playback starts; cancelling just closes the notice.
                     if("1".equals(mRelationType)) {
                         //班级
                         PromptConfirmConcealDialog promptConfirmConcealDialog = new PromptConfirmConcealDialog(getActivity(), "提示", "观看过程中，软件会自动调用前置摄像头拍摄面部信息，进行身份校验，校验通过可继续观看，否则将暂停，请悉知。", "取消", "确定");
                         promptConfirmConcealDialog.show();
                         // Confirming records the view through addView, then starts the class
                         // player with the tapped video and offline set to false.
                         promptConfirmConcealDialog.setOkOnClickListener(
                                 v -> {
                                     promptConfirmConcealDialog.close();
                                     addView(selectKpointModel);
                                     Intent intent = new Intent(MainCourseFragment.this.getActivity(), AliyunPlayerSkinActivity.class);
                                     intent.putExtra("kpointModel", o);
                                     intent.putExtra("offline", false);
                                     startActivity(intent);
                                 });
                         promptConfirmConcealDialog.setCancelOnClickListener(v -> promptConfirmConcealDialog.close());

                     }
                    else {
                         //培训项目中
                         addView(selectKpointModel);
                         // In project mode there is no notice: the view is recorded, then the
                         // project player opens with the same extras.
                         Intent intent = new Intent(MainCourseFragment.this.getActivity(), AliyunPlayerTrainVideoActivity.class);
                         intent.putExtra("kpointModel", o);
                         intent.putExtra("offline",false);
                         startActivity(intent);
                     }
                }
            }
        });
        // A vertical linear list for the video rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCourseRecyclerView.setLayoutManager(layoutManager);
        mCourseRecyclerView.setAdapter(videoListAdapter);

    }

    @Override
    protected void updateDialog() {

    }

    //标记观看开始
    final void addView(KpointModel o){
        // Posts {userId, kpointId} as AESUtil-encrypted text to the view-record endpoint. It needs
        // a saved "user" object, because getUserId is called on it directly.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Map<String, Object> params = new HashMap<String, Object>();
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
        params.put("userId",userModel.getUserId());
        params.put("kpointId",o.getKpointId());
        String jsonStr = gson.toJson(params);

        OkHttpClient okHttpClient = new OkHttpClient();

        // The request body is the encrypted string, labelled with the JSON media type.
        String dataString = AESUtil.encrypt(jsonStr);
        RequestBody body = FormBody.create(MediaType.parse("application/json; charset=utf-8"), dataString);

        Request.Builder builder = new Request.Builder().url("http://train-platform.example/trainweb-service/appCourse/addView").post(body);
        Request request=builder.build();
        // The call is asynchronous through OkHttp. Both callbacks only log, so a failed record
        // never reaches the UI.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG,"增加观看记录失败");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closes the response after logging so its connection is released.
                if(response.body()!=null){
                    Log.e(TAG,"增加观看记录成功");
                }
                response.close();
            }
        });
    }
    //获取班级
    void reqGetClass(){
        // Asks for the user's classes; the answer arrives as HTTP_POST_GET_CLASS, which then loads
        // the first video page.
        CommonRequest request = new CommonRequest("http://train-platform.example/trainweb-service/appCourse/queryProjectList",
                HttpWhat.HTTP_POST_GET_CLASS.getValue(), RequestMethod.POST);
        RequestClassModel requestClassModel = new RequestClassModel();
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
        requestClassModel.setUserId(userModel.getUserId());
        String jsonStr= JSON.toJSONString(requestClassModel,true);
        addRequest(request,jsonStr);

    }

    /**
     * Requests one page of videos for mProjectId in the given relation type; the answer arrives as
     * HTTP_POST_QUERTKPOINT.
     */
    private void getVideoList(int pageSize, int pageNumber,String relationType){
        CommonRequest request = new CommonRequest("http://train-platform.example/trainweb-service/appCourse/queryKPointList",
                HttpWhat.HTTP_POST_QUERTKPOINT.getValue(), RequestMethod.POST);
        Map<String,Object> params = new HashMap<String,Object>();
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
        params.put("pageNo",pageNumber);
        params.put("pageSize",pageSize);
        params.put("userId",userModel.getUserId());
        params.put("projectId",mProjectId);
        params.put("relationType",relationType);
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String jstion =gson.toJson(params);
        addRequest(request, jstion);
    }

    /**
     * Asks for the user's training projects; the answer arrives as HTTP_POST_QUERYTRANLIST, which
     * picks a project and loads its videos.
     */
    void queryTrainList(){
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        CommonRequest request = new CommonRequest("http://train-platform.example/trainweb-service/appCourse/queryTrainList",
                HttpWhat.HTTP_POST_QUERYTRANLIST.getValue(), RequestMethod.POST);
        Map<String, Object> params = new HashMap<String, Object>();
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
        params.put("userId",userModel.getUserId());
        String jsonStr = gson.toJson(params);

        addRequest(request,jsonStr);
    }


    /**
     * Passes permission results to PermissionGen so it can dispatch them to this fragment's
     * annotated handlers.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Appends a page to the adapter and keeps the combined list the adapter returns; a null or
     * empty page changes nothing.
     */
    void loadMoreData(List<KpointModel> kpointModelss){
        //加载更多
        if (kpointModelss != null && kpointModelss.size() > 0) {
            mKointModelList = videoListAdapter.appentToList(kpointModelss);
        }
    }

    /**
     * Replaces the list with a first page. An empty page hides the list and shows the empty panel
     * and action button instead.
     */
    private void loadData(final List<KpointModel> kpointModelss) {
        try {
            if (kpointModelss.size() > 0) {
                mBGARefreshLayout.setVisibility(View.VISIBLE);
                mNullRelativeLayout.setVisibility(View.GONE);
                videoListAdapter.changeList(kpointModelss);
            } else {
                mBGARefreshLayout.setVisibility(View.GONE);
                mNullRelativeLayout.setVisibility(View.VISIBLE);
                mDoSignTextView.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pull-to-refresh reloads page 1 in replace mode for the current id and type.
     */
    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        mLoadMoreFlag = false;
        getVideoList(mPageSize,mPageNo,mRelationType);
    }

    /**
     * Load-more works out the page count by ceiling division and asks for the next page if one
     * remains.
     */
    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Example with 17 records and size 8: 17 % 8 is 1, so there are 17 / 8 + 1 = 3 pages; with
        // 16 records there are 2.
        if(mDatasTotal %mPageSize>0){
            mPageTotal = mDatasTotal /mPageSize +1;
        }else{
            mPageTotal = mDatasTotal /mPageSize;
        }
        // With 3 pages and mPageNo 2, this asks for page 3 in append mode and returns true so the
        // layout keeps its loading state.
        if(mPageTotal>mPageNo){
            mPageNo = mPageNo+1;
            mLoadMoreFlag = true;

            getVideoList(mPageSize,mPageNo,mRelationType);
            return true;
        }else{
            mBGARefreshLayout.endLoadingMore();
        }
        // Reached only when no page remains: the loading state has been ended above and a toast
        // says there is no more data.
        Toast.makeText(getContext(), "已无更多数据", Toast.LENGTH_SHORT).show();
        return false;
    }

    //查询项目基本信息
    private void queryProjectInfo() {

        // Asks for class progress (lesson totals and comment state) for mProjectId; the answer
        // arrives as HTTP_POST_QUERYPROJECTINFO.
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            CommonRequest request = new CommonRequest("http://train-platform.example/trainweb-service/appCourse/queryProjectInfo",
                    HttpWhat.HTTP_POST_QUERYPROJECTINFO.getValue(), RequestMethod.POST);
            Map<String, Object> params = new HashMap<String, Object>();
            UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
            params.put("userId", userModel.getUserId());
            params.put("projectId", mProjectId);

            String jsonStr = gson.toJson(params);

            addRequest(request, jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Asks for project progress and exam state, sending mProjectId as trainId; the answer arrives
     * as HTTP_POST_QUERYTRAININFO.
     */
    private void queryTrainInfo() {
        try {
            Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
            CommonRequest request = new CommonRequest("http://train-platform.example/trainweb-service/appCourse/queryTrainInfo",
                    HttpWhat.HTTP_POST_QUERYTRAININFO.getValue(), RequestMethod.POST);
            Map<String, Object> params = new HashMap<String, Object>();
            UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
            params.put("userId", userModel.getUserId());
            params.put("trainId", mProjectId);

            String jsonStr = gson.toJson(params);
            addRequest(request, jsonStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Single entry point for every addRequest answer. The what code is mapped back to HttpWhat,
     * and each case parses its own response model with Gson.
     */
    @Override
    protected void onRequestSucceed(int what, String responseStr) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // The code passed to each CommonRequest comes back here, so each request reaches its own
        // case.
        HttpWhat httpWhat = HttpWhat.valueOf(what);

        switch (httpWhat) {
            //班级
            case HTTP_POST_GET_CLASS:
                try {
                    // A null list or an empty list both lead to the 'no training yet' panel.
                    ResponseClassModel responseClassModel = gson.fromJson(responseStr,ResponseClassModel.class);
                    if(responseClassModel.getSuccess()){
                        if (responseClassModel.getList()!=null && responseClassModel.getList().size() > 0) {
                            classModels = responseClassModel.getList();
                            // Keeps the previously chosen class if it is still in the list;
                            // otherwise the first class is used. After a type switch mProjectId is
                            // null, so the first class wins.
                            ClassModel selectedClass = classModels.get(0);
                            for (ClassModel c : classModels) {
                                if (TextUtils.equals(c.getProjectId(), mProjectId)) {
                                    selectedClass = c;
                                    break;
                                }
                            }
                            mProjectId = selectedClass.getProjectId();
                            // Starts a fresh page-1 load for the chosen class, then gives the
                            // class adapter the new list.
                            mLoadMoreFlag =false;
                            mPageNo =1;
                            getVideoList(mPageSize,mPageNo,mRelationType);
                            mClassChooseAdapter.changeList(classModels);
                        } else {
                            // No classes: hides the list and shows the sign-up prompt with the
                            // action button.
                            mBGARefreshLayout.setVisibility(View.GONE);
                            mNullRelativeLayout.setVisibility(View.VISIBLE);

                            mDoSignTextView.setVisibility(View.VISIBLE);
                            mNoDataTextView.setText("您暂未参加培训，前往培训报名吧");
                        }
                    }else{
                        Utils.showPromptDialog(mPromptmDialog, getContext(), responseClassModel.getMsg(), "知道了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            //课程
            case HTTP_POST_QUERTKPOINT:
                try {
                    // Stores the total for page counting, then appends or replaces the page
                    // depending on mLoadMoreFlag.
                    ResponseKpointModel responseKpointModels = gson.fromJson(responseStr, ResponseKpointModel.class);
                    if (responseKpointModels.getSuccess()) {
                        mDatasTotal = responseKpointModels.getTotal();
                        mKointModelList = responseKpointModels.getList();
                        if(mKointModelList!=null){
                            if (mLoadMoreFlag) {
                                //是加载更多
                                loadMoreData(mKointModelList);
                            } else {
                                loadData(mKointModelList);
                            }
                        }
                    } else if (mLoadMoreFlag) {
                        // A failed load-more steps the page back, so the next attempt asks for the
                        // same page again.
                        mPageNo--;
                    }
                    // Ends both the refresh and load-more states whichever one started this
                    // request.
                    if(mBGARefreshLayout!=null){
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }

                    // Every video-page answer, successful or not, triggers a progress query for
                    // the current mode.
                    if("1".equals(mRelationType)) {
                        queryProjectInfo();
                    }else if("2".equals(mRelationType)){
                        queryTrainInfo();
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                break;

            case HTTP_POST_QUERYPROJECTINFO:
                try {
                    ResponseProjectInfoModel responseProjectInfoModels = gson.fromJson(responseStr, ResponseProjectInfoModel.class);
                    if (responseProjectInfoModels.getSuccess()) {

                        // The lesson counts arrive as strings; an empty value is shown as "0".
                        ProjectInfoModel projectInfoModel = responseProjectInfoModels.getInfo();
                        //这里需要注意一个空的问题
                        if (!TextUtils.isEmpty(projectInfoModel.getProjectLessonNum())){
                            mLessonTextView.setText(projectInfoModel.getProjectLessonNum());
                        }else{
                            mLessonTextView.setText("0");
                        }

                        if(!TextUtils.isEmpty(projectInfoModel.getStudyLessonNum())){
                            mStudyLessonNumTextView.setText(projectInfoModel.getStudyLessonNum());
                        }else{
                            mStudyLessonNumTextView.setText("0");
                        }

                        //课程学完的回调，空值按0处理
                        int studyLessonNum = TextUtils.isEmpty(projectInfoModel.getStudyLessonNum()) ? 0 : Integer.parseInt(projectInfoModel.getStudyLessonNum());
                        // Empty counts parse as 0; other text goes to Integer.parseInt, and a
                        // NumberFormatException there is not caught by this case's
                        // JsonSyntaxException handler.
                        int projectLessonNum = TextUtils.isEmpty(projectInfoModel.getProjectLessonNum()) ? 0 : Integer.parseInt(projectInfoModel.getProjectLessonNum());
                        // Example: study 12 and total 12 with isComment 0 opens the evaluation
                        // prompt. Two empty counts give 0 >= 0, which also opens it when isComment
                        // is 0.
                        if (studyLessonNum >= projectLessonNum
                                &&projectInfoModel.getIsComment()==0){

                            PromptConfirmDialog dialog = new PromptConfirmDialog(getActivity(), "提示", "课程已学完，请进行评价！", "取消", "立即评价");
                            dialog.show();

                            dialog.setCancelOnClickListener(v -> {
                                dialog.close();
                            });
                            dialog.setOkOnClickListener(v->{
                                dialog.close();
                                Intent intent=new Intent(getContext(), CourseMainFragmentToRemarkActivity.class);
                                // The evaluation screen gets the current class id, read from the
                                // field at the moment of the tap.
                                intent.putExtra("projectId",mProjectId);

                                startActivity(intent);
                            });
                        }
                    }else{
                        Utils.showPromptDialog(mPromptmDialog, getContext(), responseProjectInfoModels.getMsg(), "知道了");
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                    break;

            case HTTP_POST_QUERYTRAININFO:
                try {
                    // Project counts arrive as numbers and are shown as they are.
                    ResponseTrainInfoModel responseTrainModel = gson.fromJson(responseStr,ResponseTrainInfoModel.class);
                    if(responseTrainModel.getSuccess()){
                        TrainInfoModel trainInfoModel = responseTrainModel.getInfo();
                        mLessonTextView.setText(String.valueOf(trainInfoModel.getTrainLessonNum()));
                        mStudyLessonNumTextView.setText(String.valueOf(trainInfoModel.getStudyLessonNum()));

                        // The exam prompt needs studied lessons at or above the total, studied
                        // required lessons at or above the required total, and paperIsComplete
                        // equal to 0.
                        if (trainInfoModel.getStudyLessonNum()>=trainInfoModel.getTrainLessonNum()
                        &&trainInfoModel.getStudyLessonNumMust()>=trainInfoModel.getTrainLessonNumMust()
                        &&trainInfoModel.getPaperIsComplete()==0) {
                            PromptConfirmDialog dialog = new PromptConfirmDialog(getActivity(), "提示", "课程已学完，请进行考试！", "取消", "立即考试");
                            dialog.show();

                            dialog.setCancelOnClickListener(v -> {
                                dialog.close();
                            });
                            dialog.setOkOnClickListener(v->{
                                dialog.close();
                                Intent intent=new Intent(getContext(), TrainExamActivity.class);
                                // The exam screen gets the paper id and project id taken from this
                                // response, not from the fragment fields.
                                intent.putExtra("paperId", trainInfoModel.getPaperId());
                                intent.putExtra("trainId", trainInfoModel.getTrainId());

                                startActivity(intent);
                            });
                        }
                    }else
                        Utils.showPromptDialog(mPromptmDialog, getContext(), responseTrainModel.getMsg(), "知道了");

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                    break;

            case HTTP_POST_QUERYTRANLIST:
                // This case has no try block, so a Gson parse error here is not caught in this
                // method.
                ResponseTrainModel responseTrainModel = gson.fromJson(responseStr,ResponseTrainModel.class);
                if (responseTrainModel.getSuccess()){
                    trainModels = responseTrainModel.getList();
                    if(trainModels.size()>0){
                        // Keeps the previously chosen project if the list still contains it;
                        // otherwise the first project is used.
                        trainModel = trainModels.get(0);
                        for (TrainModel t : trainModels) {
                            if (TextUtils.equals(t.getTrainId(), mProjectId)) {
                                trainModel = t;
                                break;
                            }
                        }
                        // Resets to page 1 and sets mode "2" before the video request is built
                        // from these fields.
                        mPageNo=1;
                        mRelationType = "2";
                        //培训项目的内容列表,培训项目的列表
                        mProjectId = trainModel.getTrainId();
                        // mLoadMoreFlag is not reset on this path, so the page is added or
                        // replaces the list depending on the flag's current value.
                        getVideoList(mPageSize,mPageNo,mRelationType);
                    }else{
                        // An empty project list shows a 'no project found' prompt and loads no
                        // videos.
                        Utils.showPromptDialog(mPromptmDialog, getContext(), "未查到项目", "知道了");
                    }
                }else{
                    Utils.showPromptDialog(mPromptmDialog, getContext(), responseTrainModel.getMsg(), "知道了");
                }
                break;
            default:
                break;
        }
    }

}
