/*
 * Drives a training home screen: a location header, an image banner, a scrolling notice line, and
 * two grids of courses, with a QR scan that enrols the user in a project. Location permission is
 * requested as the view is created; once granted, PermissionGen calls location(), and
 * onLocationChanged sets the city label and a region code that is stored under "cityCode". init()
 * sends the open (openType "10") and fine (openType "20") course requests, and onResume sends the
 * notice request; every reply returns through onRequestSucceed, keyed by its HttpWhat value. A
 * course tap posts an encrypted view record and then opens the player; a valid scanned code leads
 * through a confirm dialog to addUserProject.
 */
package train.sr.android.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.AESUtil;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import train.sr.android.Activity.AliyunPlayerOpenClassActivity;
import train.sr.android.Activity.DoSignActivity;
import train.sr.android.Activity.InformationlistActivity;
import train.sr.android.Activity.MainActivity;
import train.sr.android.Activity.OpenClassMoreActivity;
import train.sr.android.Activity.RegionChangeActivity;
import train.sr.android.Activity.ShowNoticeDetailActivity;
import train.sr.android.Adapter.GlideImageLoader;
import train.sr.android.Adapter.InformationAdapter;
import train.sr.android.Adapter.NoticeAdapter;
import train.sr.android.Adapter.OpenClassAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Constant.PermissionWhat;
import train.sr.android.Dialog.PromptConfirmDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Interface.OnFocusListenable;
import train.sr.android.LayoutManager.ReGridLayoutManager;
import train.sr.android.Model.NoticeModel;
import train.sr.android.Model.OpenClassListResponse;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.Model.ProjectInfoModel;
import train.sr.android.Model.ReponseNoticeListModel;
import train.sr.android.Model.RequestNoticeListModel;
import train.sr.android.Model.ResponseProjectModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;
import train.sr.android.View.ObservableScrollView;
import train.sr.android.View.ScrollTextView;

/**
 * Desc 训教中心
 */

public class Main3Fragment extends TrainCommonFragment implements ObservableScrollView.OnObservableScrollViewScrollChanged, OnFocusListenable, View.OnClickListener, AMapLocationListener {

    private static final String TAG = "Main3Fragment";
    @BindView(R.id.fragment_main3_information_moreTextView)
    TextView infoMoreTextView;//更多资讯
    @BindView(R.id.fragment_main_fixTextView)
    TextView mMainFragmentFixTextView;//嵌套滚动顶部标题
    @BindView(R.id.fragment_main_ScrollTextView)
    ScrollTextView mScrollTextView;//滚动文字控件
    @BindView(R.id.fragment_main_top_menuRelativeLayout)
    RelativeLayout mTopMenuRelativeLayout;//顶部menu
    @BindView(R.id.fragment_main_top_locationImageView)
    ImageView mTopLocatioImageView;//定位icon
    @BindView(R.id.fragment_main_top_locationTextView)
    public TextView mTopLocatioTextView;//定位文字
    @BindView(R.id.fragment_main_top_scanImageView)
    ImageView mScanImageView;//扫码icon
    @BindView(R.id.fragment_main_top_scanTextView)
    TextView mScanTextView;//扫码文字
    @BindView(R.id.fragment_mainObservableScrollView)
    ObservableScrollView mMainFragmentObservableScrollView;//嵌套滚动布局控件
    @BindView(R.id.fragment_open_classView)
    View mOpenClassView;
    @BindView(R.id.fragment_main_open_classRecyclerView)
    RecyclerView mOpenClassRecyclerView;//开放课程列表Recycler
    @BindView(R.id.fragment_main_top_classRecyclerView)
    RecyclerView mTopClassRecyclerView;//精品课程列表Recycler
    @BindView(R.id.fragment_main_class_dosign)
    RelativeLayout mDosignRelativeLayout;//签到
    @BindView(R.id.fragment_main_class_mystudy)
    RelativeLayout mStudyRelativeLayout;//我的学习
    @BindView(R.id.fragment_main_open_classRelativeLayout)
    RelativeLayout mMainFragmentFixRelativeLayout;//开放课程更多
    @BindView(R.id.fragment_main_top_classRelativeLayout)
    RelativeLayout mFineClassMoreRelativeLayout;//精品课程更多
    @BindView(R.id.fragment_main_open_class_contentRelativeLayout)
    RelativeLayout mOpenClassRelativeLayout;//开放课程内容
    OpenClassAdapter mClassAdapter;//开放课程适配器
    OpenClassAdapter mFineAdapter;//精品课程适配器
    InformationAdapter mInformationAdapter;//资讯适配器
    NoticeAdapter mNoticeAdapter;// 公告适配器
    /**
     * Set to the top offset of the open-class "more" row each time the window gains focus.
     */
    private int mHeight;
    /**
     * Points to this fragment itself, assigned in onCreate.
     */
    Main3Fragment mMainFragment;
    /**
     * Cast from getActivity() in onCreate, so the host activity must be a MainActivity.
     */
    MainActivity mMainActivity;
    /**
     * Total count reported by the last successful notice reply.
     */
    int mDatasTotal;//公告总数
    /**
     * Latest notice page; the scroll-text click indexes into it, and stays a no-op until the first
     * reply arrives.
     */
    List<NoticeModel> mNoticeList;//公告列表
    /**
     * Holds drawable resource ids, not URLs, and is passed as-is to the banner's GlideImageLoader.
     */
    List images = new ArrayList<>();
    /**
     * Overwritten by both course replies, so it holds the first item's kpointVideoId from
     * whichever list arrived last.
     */
    String mProjectId;
    /**
     * Region code sent as "openArea" in course requests; filled by onLocationChanged or
     * changeTextView, and may still be null when init() first runs.
     */
    String mLocationCode;
    //公告的分页数据
    int mPageNo = 1;
    /**
     * Notice paging: mPageNo decides the adapter's isPageOne flag, and onResume always asks for
     * page mPageNo of mPageSize items.
     */
    int mPageSize = 8;
    boolean mLoadMoreFlag = false;
    int mPageNoOpenClass = 1;
    int mPageSizeOpenClass = 4;
    //扫码请求码
    private int REQUEST_CODE_SCAN = 1001;
    /**
     * Created again on each location-permission grant and released in onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before onCreateView runs, since super.onCreateView is what returns the root
        // view used below.
        mLayoutId = R.layout.fragment_main3;
        mMainFragment = this;
        mMainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Location results come back through onRequestPermissionsResult; on a grant, PermissionGen
        // calls the method annotated with this request code, location().
        PermissionGen.with(Main3Fragment.this)
                .addRequestCode(PermissionWhat.PERMISSION_LOCATION)
                .permissions(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .request();
        mClassAdapter = new OpenClassAdapter(getActivity());
        mFineAdapter = new OpenClassAdapter(getActivity());
        // Open courses open without a login check; addView still posts userId "0" when no user is
        // stored. init() replaces this listener with one that behaves the same.
        mClassAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<OpenClasstModel>() {
            @Override
            public void onItemClick(int position, OpenClasstModel model) {
                if (!FastClickUtil.isFastClick()) {
                    addView(model);
                    //保存值
                    Intent openKcourseIntent = new Intent(getContext(), AliyunPlayerOpenClassActivity.class);
                    //参数
                    openKcourseIntent.putExtra("openClasstModel", model);
                    openKcourseIntent.putExtra("offline", false);
                    //启动
                    startActivity(openKcourseIntent);
                }
            }
        });

        // Unlike open courses, fine courses need Config.isLogin; otherwise the user is sent to
        // login and no view record is posted.
        mFineAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<OpenClasstModel>() {
            @Override
            public void onItemClick(int position, OpenClasstModel model) {
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        addView(model);
                        //保存值
                        Intent openKcourseIntent = new Intent(getContext(), AliyunPlayerOpenClassActivity.class);
                        //参数
                        openKcourseIntent.putExtra("openClasstModel", model);
                        openKcourseIntent.putExtra("offline", false);
                        //启动
                        startActivity(openKcourseIntent);
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
            }
        });

        //初始化Banner
        images.clear();
        // The banner shows these three bundled images in this order; clear() above keeps them from
        // stacking up when the view is recreated.
        images.add(R.mipmap.banner_top);
        images.add(R.mipmap.banner_top_two);
        images.add(R.mipmap.banner_top_three);
        Banner banner = (Banner) rootView.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.start();
        //初始化界面
        init();
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a scan that returns RESULT_OK counts; a cancelled scan or any other request code is
        // ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                // The scanner puts its decoded text in the "codedContent" extra.
                String scanResult = data.getStringExtra("codedContent");
                Log.e("扫描结果为：", scanResult);
                try {
                    // The code must hold a JSON object; text that is not JSON throws and shows the
                    // "二维码错误" dialog. A missing projectNo or projectName reaches sureAddProject as
                    // null.
                    JSONObject jsonobject = JSONObject.parseObject(scanResult);
                    if(jsonobject != null){
                        String projectNo = jsonobject.getString("projectNo");
                        String projectName = jsonobject.getString("projectName");
                        sureAddProject(projectNo,projectName);
                    }
                } catch (Exception e) {
                    PromptConfirmSingleDialog radioPromptMailDialog = new PromptConfirmSingleDialog(getActivity(),
                            "提示", "二维码错误", "确定");
                    radioPromptMailDialog.show();
                    radioPromptMailDialog.setOkOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            radioPromptMailDialog.close();
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //请求公告资讯数据
        reqGetRecentlyCourse(mPageSize, mPageNo);
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            // If permission was never granted, mLocationClient is still null; the empty catch
            // absorbs that exception along with any other failure while stopping.
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }catch (Exception e) {
        }
    }

    /**
     * Desc 顶部随滚动变换背景
     *
     * @param x
     * @param y
     * @param oldx
     * @param oldy
     */
    @Override
    public void onObservableScrollViewScrollChanged(int x, int y, int oldx, int oldy) {
        // Any downward offset shows the banner background behind the top menu; back at y = 0,
        // resource 0 removes the background so the menu sits over the banner.
        if (y > 0) {
            mTopMenuRelativeLayout.setBackgroundResource(R.mipmap.banner3_01);
        }else {
            mTopMenuRelativeLayout.setBackgroundResource(0);
        }
    }

    /**
     * 获取当前位置
     */
    @PermissionSuccess(requestCode = PermissionWhat.PERMISSION_LOCATION)
    private void location(){
        // A repeat grant would otherwise leave the earlier client running beside the new one.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setNeedAddress(true);
        // With once-location set, a single fix is delivered per start, and no updates keep
        // streaming.
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI
        mLocationOption.setWifiActiveScan(true);
        //不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

    }

    void init() {
        //请求开放课程数据
        reqGetOpenClass();
        //请求精品课程数据
        reqGetFineClass();
        mInformationAdapter = new InformationAdapter(getActivity());
        mNoticeAdapter = new NoticeAdapter(getActivity());
        //滚动变色
        mMainFragmentObservableScrollView.setOnObservableScrollViewScrollChanged(this);
        //开放课程
        ReGridLayoutManager manager = new ReGridLayoutManager(getActivity(), 2);
        manager.setScrollEnabled(false);
        mOpenClassRecyclerView.setLayoutManager(manager);
        mOpenClassRecyclerView.setAdapter(mClassAdapter);
        //精品课程
        ReGridLayoutManager manager2 = new ReGridLayoutManager(getActivity(), 2);
        manager2.setScrollEnabled(false);
        mTopClassRecyclerView.setLayoutManager(manager2);
        mTopClassRecyclerView.setAdapter(mFineAdapter);
        //点击事件
        mScanImageView.setOnClickListener(this);
        mScanTextView.setOnClickListener(this);
        mTopLocatioTextView.setOnClickListener(this);
        mTopLocatioImageView.setOnClickListener(this);
        mScrollTextView.setOnClickListener(this);
        infoMoreTextView.setOnClickListener(this);
        mDosignRelativeLayout.setOnClickListener(this);
        mStudyRelativeLayout.setOnClickListener(this);
        mMainFragmentFixRelativeLayout.setOnClickListener(this);
        mFineClassMoreRelativeLayout.setOnClickListener(this);
        //点击事件
        mClassAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<OpenClasstModel>() {
            @Override
            public void onItemClick(int position, OpenClasstModel model) {
                if (!FastClickUtil.isFastClick()) {
                    addView(model);
                    //保存值
                    Intent openKcourseIntent = new Intent(getContext(), AliyunPlayerOpenClassActivity.class);
                    //参数
                    openKcourseIntent.putExtra("openClasstModel", model);
                    openKcourseIntent.putExtra("offline", false);
                    //启动
                    startActivity(openKcourseIntent);
                }
            }
        });
        // mInformationAdapter is never attached to a RecyclerView in this class, so this listener
        // only fires if other code attaches it.
        mInformationAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<NoticeModel>() {
            @Override
            public void onItemClick(int position, NoticeModel noticeModel) {
                if (!FastClickUtil.isFastClick()) {
                    Intent infoKcourseIntent = new Intent(getContext(), ShowNoticeDetailActivity.class);
                    infoKcourseIntent.putExtra("noticeModel", noticeModel);
                    startActivity(infoKcourseIntent);
                }
            }
        });
    }

    /**
     * Posts a view record for a course in the background; it runs before the player opens, but
     * nothing waits for its reply.
     */
    private void addView(OpenClasstModel openClasstModel){
        //创建其对象。参数为固定格式。
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        HashMap<String, String> params = new HashMap<String, String>();
        //添加请求参数
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(),"user");
        // With no stored user, the record is still sent, with userId "0".
        if(userModel == null){
            params.put("userId", "0");
        }else {
            params.put("userId", userModel.getUserId());
        }
        params.put("kpointId", openClasstModel.getKpointId());
        String content = gson.toJson(params);
        //创建OkHttpClient对象。
        OkHttpClient mOkHttpClient = new OkHttpClient();
        String url = "http://training.example/trainweb-service/appCourse/addView";
        //创建一个RequestBody(参数1：数据类型 参数2：加密后的json串)
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), AESUtil.encrypt(content));
        //创建一个请求对象
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();
        //发送请求获取响应
        Call call = mOkHttpClient.newCall(request);
        // enqueue runs the callbacks on an OkHttp worker thread, so they only log and must not
        // touch views.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "增加观看记录失败");
                e.printStackTrace();
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null){
                    Log.e(TAG, "增加观看记录成功");
                }
                // Closing the response releases its connection whether or not a body was present.
                response.close();
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            // getTop() is measured from laid-out views, which is why it is read once the window
            // has focus and not in onCreateView.
            mHeight = mMainFragmentFixRelativeLayout.getTop();
        }
    }


    @Override
    protected void onRequestSucceed(int what, String result) {
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();

        // Each HttpWhat value matches the code given to the CommonRequest that made the call; any
        // other value goes to the base class.
        switch (HttpWhat.valueOf(what)) {
            /*
            * 公告列表的返回数据
            * */
            case HTTP_POST_NOTICELIST:
                // Any parse or UI failure in this case is caught and only printed, so a bad reply
                // leaves the notice views as they were.
                try {
                    ReponseNoticeListModel mResponseModel = JSON.parseObject(result, ReponseNoticeListModel.class);
                    mResponseModel.getMsg();
                    if (mResponseModel.getSuccess()) {
                        mDatasTotal = mResponseModel.getTotal();
                        mNoticeList = mResponseModel.getList();
                        // Tells the adapter whether this reply is the first page; mPageNo never
                        // changes in this class, so here it is always true.
                        if (mPageNo == 1) {
                            mInformationAdapter.isPageOne = true;
                        } else {
                            mInformationAdapter.isPageOne = false;
                        }
                        mInformationAdapter.changeList(mNoticeList);
                        // The scrolling line shows the same notice list, and its current position
                        // later selects the notice opened in onClick.
                        mScrollTextView.setList(mNoticeList);
                        mScrollTextView.startScroll();
                    } else {
                        /*
                        * 数据请求不成功时弹出提示框
                        * */
                        Utils.showPromptDialog(
                                mPromptmDialog, getContext(),
                                mResponseModel.getMsg(), "知道了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_OPENCLASS:
                // This case has no try block, so a reply that Gson cannot parse throws out of this
                // method.
                OpenClassListResponse responseModel = gson.fromJson(result, OpenClassListResponse.class);
                if (responseModel.getSuccess()) {
                    // An empty or null list leaves the adapter empty, because reqGetOpenClass
                    // cleared it before sending.
                    if (responseModel.getList() != null && responseModel.getList().size() > 0) {
                        List<OpenClasstModel> list = responseModel.getList();
                        //保存第一个项目ID
                        this.mProjectId = responseModel.getList().get(0).getKpointVideoId();
                        mLoadMoreFlag = false;
                        mClassAdapter.changeList(list);
                    }
                } else {
                    /*
                    * 数据请求不成功时弹出提示框
                    * */
                    Utils.showPromptDialog(
                            mPromptmDialog, getContext(),
                            responseModel.getMsg(), "知道了");
                    // A failed reply refreshes the adapter, which shows the list that was cleared
                    // before the request.
                    mClassAdapter.notifyDataSetChanged();
                }
                break;

            case HTTP_POST_ADDUSERPROJECT:
                // The reply is parsed with fastjson here, while the course cases use Gson.
                ResponseProjectModel mResponseProjectModel = null;
                try {
                    mResponseProjectModel = JSON.parseObject(result, ResponseProjectModel.class);
                    if (mResponseProjectModel.getSuccess()) {
                        //获取实体类
                        ProjectInfoModel mProjectModel = mResponseProjectModel.getInfo();
                        PromptConfirmSingleDialog radioPromptPayDialog = new PromptConfirmSingleDialog(getActivity(),
                                "提示", mProjectModel.getProjectName()+"报名成功", "确定");
                        radioPromptPayDialog.show();
                        radioPromptPayDialog.setOkOnClickListener(v -> {
                            radioPromptPayDialog.close();
                        });

                    } else {
                        // A rejected enrolment shows the server's own message in a one-button
                        // dialog.
                        PromptConfirmSingleDialog radioPromptPayDialog2 = new PromptConfirmSingleDialog(getActivity(),
                                "提示", mResponseProjectModel.getMsg(), "确定");
                        radioPromptPayDialog2.show();
                        radioPromptPayDialog2.setOkOnClickListener(v -> {
                            radioPromptPayDialog2.close();
                        });
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_FINECLASS:
                // Mirrors the open-course case, but fills mFineAdapter, and also writes
                // mProjectId, so whichever reply arrives second wins.
                OpenClassListResponse responseModel2 = gson.fromJson(result, OpenClassListResponse.class);
                if (responseModel2.getSuccess()) {
                    if (responseModel2.getList() != null && responseModel2.getList().size() > 0) {
                        List<OpenClasstModel> list = responseModel2.getList();
                        //保存第一个项目ID
                        this.mProjectId = responseModel2.getList().get(0).getKpointVideoId();
                        mLoadMoreFlag = false;
                        mFineAdapter.changeList(list);
                    }
                } else {
                    /*
                     * 数据请求不成功时弹出提示框
                     * */
                    Utils.showPromptDialog(
                            mPromptmDialog, getContext(),
                            responseModel2.getMsg(), "知道了");
                    mFineAdapter.notifyDataSetChanged();
                }
                break;
            default:
                super.onRequestSucceed(what, result);
                break;
        }
    }


    /**
     * Left empty, so nothing runs for this hook here.
     */
    @Override
    protected void updateDialog() {
    }


    /**
     * Desc 确定报名
     */
    void sureAddProject(String projectNo, String projectName) {
        // Only the OK button sends the enrolment; cancel just closes the dialog.
        PromptConfirmDialog confirmDialog = new PromptConfirmDialog(getActivity(),
                "提示", "确定报名《" + projectName + "》吗？", "取消", "确定");
        confirmDialog.show();
        confirmDialog.setCancelOnClickListener(v -> confirmDialog.close());
        confirmDialog.setOkOnClickListener(v -> {
            confirmDialog.close();
            addUserProject(projectNo);
        });
    }
/**
 * Desc 修改定位信息
 */

    public void changeTextView(String content , String locationCode) {
        mTopLocatioTextView.setText(content);
        // Only the text and stored code change; the course lists keep their data until they are
        // requested again.
        this.mLocationCode = locationCode;
        CommonSharedPreferencesUtil.putString(getContext(),"cityCode",mLocationCode);
    }


/**
 * Desc 添加报名请求
 */

    public void addUserProject(String projectNo) {
        CommonRequest request = new CommonRequest("http://training.example/trainweb-service/app/addUserProject",
                HttpWhat.HTTP_POST_ADDUSERPROJECT.getValue(),
                RequestMethod.POST);
        // Reached only through a scan, and onClick allows a scan only while Config.isLogin is
        // true; getUserId() is called on the stored user with no null check.
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
        Map<String, Object> map = new HashMap<>();
        map.put("userId",userModel.getUserId());
        map.put("projectNo",projectNo);
        //创建其对象。参数为固定格式。
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        String content = gson.toJson(map);
        // The reply comes back to onRequestSucceed under HTTP_POST_ADDUSERPROJECT.
        addRequest(request, content);
    }

    /**
     * Desc 获取公告资讯列表请求
     */
    void reqGetRecentlyCourse(int pageSize, int pageNo) {
        CommonRequest request = new CommonRequest("http://training.example/trainweb-service/appHome/queryInfoList",
                HttpWhat.HTTP_POST_NOTICELIST.getValue(),
                RequestMethod.POST);
        RequestNoticeListModel mRequestNoticeListModel = new RequestNoticeListModel();
        // Page number and size go out as strings; the true flag makes fastjson pretty-print the
        // JSON body.
        mRequestNoticeListModel.setPageNo(String.valueOf(pageNo));
        mRequestNoticeListModel.setPageSize(String.valueOf(pageSize));
        String content = JSON.toJSONString(mRequestNoticeListModel, true);
        addRequest(request, content);
    }

    /**
     * Desc 获取开放课程 数据。
     */
    void reqGetOpenClass() {
        // The null check matters because this can run before the adapters exist; clearing first
        // means a failed or empty reply never shows stale courses.
        if (mClassAdapter != null) {
            mClassAdapter.clearList();
        }
        CommonRequest request = new CommonRequest("http://training.example/trainweb-service/appHome/queryOpenList",
                HttpWhat.HTTP_POST_OPENCLASS.getValue(),
                RequestMethod.POST);
        Map<String, Object> mMap = new HashMap<>();
        //创建其对象。参数为固定格式。
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        // openType "10" picks open courses, and the same endpoint with "20" gives fine courses;
        // both ask for page 1 of 4 items.
        mMap.put("openType", "10");
        mMap.put("openArea", mLocationCode);
        mMap.put("pageSize", 4);
        mMap.put("pageNo", 1);
        String content = gson.toJson(mMap);
        addRequest(request, content);
    }

    /**
     * Desc 获取精品课程 数据。
     */
    void reqGetFineClass() {
        // Same request shape as reqGetOpenClass, only with openType "20" and the
        // HTTP_POST_FINECLASS code, so replies reach the fine-course branch.
        if (mFineAdapter != null) {
            mFineAdapter.clearList();
        }
        CommonRequest request = new CommonRequest("http://training.example/trainweb-service/appHome/queryOpenList",
                HttpWhat.HTTP_POST_FINECLASS.getValue(),
                RequestMethod.POST);
        Map<String, Object> mMap = new HashMap<>();
        //创建其对象。参数为固定格式。
        Gson gson = new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .create();
        mMap.put("openType", "20");
        mMap.put("openArea", mLocationCode);
        mMap.put("pageSize", 4);
        mMap.put("pageNo", 1);
        String content = gson.toJson(mMap);
        addRequest(request, content);
    }


    /*
       * Desc 顶部menu点击事件
       *
       *
       * */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //更多公告
            case R.id.fragment_main3_information_moreTextView:
                if(!FastClickUtil.isFastClick()) {
                    Intent informationListIntent = new Intent(getContext(), InformationlistActivity.class);
                    startActivity(informationListIntent);
                }
                break;
            //公告详情
            case R.id.fragment_main_ScrollTextView:
                // Opens the notice at the scroll view's current position; nothing happens until a
                // notice reply has set mNoticeList.
                if (!FastClickUtil.isFastClick() && mNoticeList != null) {
                    Intent infoKcourseIntent = new Intent(getContext(), ShowNoticeDetailActivity.class);
                    infoKcourseIntent.putExtra("noticeModel", mNoticeList.get(mScrollTextView.getPosition()));
                    startActivity(infoKcourseIntent);
                }
                break;
            //签到
            case R.id.fragment_main_class_dosign:
                // Sign-in is gated twice: no login goes to login first, and a logged-in but
                // unauthenticated user goes to authentication.
                if (!FastClickUtil.isFastClick()) {
                    if (Config.isLogin) {
                        if (Config.isAuthent) {
                            Intent infoKcourseIntent = new Intent(getContext(), DoSignActivity.class);
                            startActivity(infoKcourseIntent);
                        } else {
                            Utils.gotoAuthent(getContext());
                        }
                    } else {
                        Utils.gotoLogin(getContext());
                    }
                }
                break;
            //我的学习
            case R.id.fragment_main_class_mystudy:
                ((MainActivity) getActivity()).toCourse();
                break;
            //开放课程更多
            case R.id.fragment_main_open_classRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    Intent infoKcourseIntent = new Intent(getContext(), OpenClassMoreActivity.class);
                    // The same "more" screen serves both lists; the openType extra ("10" or "20")
                    // matches the value in the list request.
                    infoKcourseIntent.putExtra("openType","10");
                    startActivity(infoKcourseIntent);
                }
                break;
            //精品课程更多
            case R.id.fragment_main_top_classRelativeLayout:
                if (!FastClickUtil.isFastClick()) {
                    Intent infoKcourseIntent = new Intent(getContext(), OpenClassMoreActivity.class);
                    infoKcourseIntent.putExtra("openType","20");
                    startActivity(infoKcourseIntent);
                }
                break;
            case R.id.fragment_main_top_locationTextView:
                toRegionChange();
                break;
            // The city text and the location icon both open the region picker.
            case R.id.fragment_main_top_locationImageView:
                toRegionChange();
                break;
            //扫描二维码
            case R.id.fragment_main_top_scanImageView:
            case R.id.fragment_main_top_scanTextView:
                // Scanning uses the same login-then-authentication gate as sign-in; only when both
                // pass does toScan request camera permission.
                if (Config.isLogin) {
                    if (Config.isAuthent) {
                        toScan();
                    } else {
                        Utils.gotoAuthent(getContext());
                    }
                } else {
                    Utils.gotoLogin(getContext());
                }
                break;
            default:
                break;
        }
    }


    /**
     * Called by PermissionGen when code 10002 (sent by toScan) is granted; the scanner is started
     * for a result under REQUEST_CODE_SCAN so onActivityResult can read it.
     */
    @PermissionSuccess(requestCode = 10002)
    private void toEnterCourse() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);//是否扫描成功后bi~的一声
        config.setPlayBeep(true);//是否扫描成功后bi~的一声
        config.setShake(true);//是否扫描成功后震动
        config.setShowAlbum(true);//是否显示相册
        config.setShowFlashLight(true);//是否显示闪光灯
        intent.putExtra("zxingConfig", config);
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every permission result must pass through here; without it, PermissionGen would never
        // call location() or toEnterCourse().
        PermissionGen.onRequestPermissionsResult(Main3Fragment.this, requestCode, permissions, grantResults);
    }

    /*
     *  Desc 扫码事件
     *
     *
     * */
    void toScan() {
        // Camera and storage are requested together; on a grant, PermissionGen calls
        // toEnterCourse, which shares the request code 10002.
        PermissionGen.with(Main3Fragment.this)
                .addRequestCode(10002)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                .request();
    }

    /*
     * 跳转至地区选择界面
     *
     *
     * */
    void toRegionChange() {
        String location = String.valueOf(mTopLocatioTextView.getText());
        Intent intent = new Intent(getContext(), RegionChangeActivity.class);
        intent.putExtra("location", location);
        // Started from the host activity, not the fragment, so the picker's result reaches the
        // activity's onActivityResult under Config.PAGE_LOCATION.
        getActivity().startActivityForResult(intent,Config.PAGE_LOCATION);
    }

    /*
     * 跳转至地区选择界面
     *
     *
     * */
    void toMsg() {
        // Does exactly what toRegionChange does, passing the current city text to the region
        // picker.
        String location = String.valueOf(mTopLocatioTextView.getText());
        Intent intent = new Intent(getContext(), RegionChangeActivity.class);
        intent.putExtra("location", location);
        getActivity().startActivityForResult(intent,Config.PAGE_LOCATION);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            // An error code of 0 means a usable fix; any other code logs the reason and shows a
            // "定位失败" toast.
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                aMapLocation.getLocationType();//获取当前定位结果来源
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                String mCity = aMapLocation.getCity();//存储城市
                mLocationCode = aMapLocation.getAdCode();//获取区域编码
                // Keeps the first four digits and appends "00"; for example, an area code of
                // 110105 becomes 110100.
                mLocationCode = mLocationCode.substring(0,4)+"00";
                // Drops the last character of the city name, so a name of n characters is shown as
                // its first n-1.
                mCity = mCity.substring(0,mCity.length()-1);//去掉城市名最后一个字
                mTopLocatioTextView.setText(mCity);
                // Stores the trimmed code under "cityCode", the same key changeTextView writes;
                // the course lists shown are not reloaded here.
                CommonSharedPreferencesUtil.putString(getContext(),"cityCode",mLocationCode);
            } else {
                //定位失败时，可通过ErrCode（错误码）信息来确定失败的原因，errInfo是错误信息
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
                Toast.makeText(getContext(),"定位失败",Toast.LENGTH_LONG).show();

            }
        }
    }
}
