/*
 * Runs the app's home screen: a banner carousel, a grid of category tiles, a paged news list shown
 * in two recycler views, an open-class list filtered by four tabs, and a right-hand drawer of city
 * names. onResume and pull-to-refresh request page 1 of the news list. Each successful news
 * response fills both news adapters and then requests the open-class list for the selected tab, so
 * open classes reload only after news succeeds or when a tab is picked. Page counters and
 * mLoadMoreFlag are shared between the refresh callbacks and onRequestSucceed, which handles every
 * response by its HttpWhat code. The location client started in onCreate writes the city into both
 * location labels, and a camera-permitted QR scan can enrol the user in a project through a
 * confirm dialog and a POST.
 */
package train.sr.android.Fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;
import com.youth.banner.Banner;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import train.sr.android.Activity.AliyunPlayerOpenClassActivity;
import train.sr.android.Activity.DoSignActivity;
import train.sr.android.Activity.MainActivity;
import train.sr.android.Activity.ShowNoticeDetailActivity;
import train.sr.android.Adapter.GlideImageLoader;
import train.sr.android.Adapter.InformationAdapter;
import train.sr.android.Adapter.LocationAdapter;
import train.sr.android.Adapter.NoticeAdapter;
import train.sr.android.Adapter.OpenClassAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.LocationModel;
import train.sr.android.Model.NoticeModel;
import train.sr.android.Model.OpenClassListResponse;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.Model.ProjectInfoModel;
import train.sr.android.Model.ReponseNoticeListModel;
import train.sr.android.Model.ReponseWeatherModel;
import train.sr.android.Model.RequestNoticeListModel;
import train.sr.android.Model.RequestOpenClassListModel;
import train.sr.android.Model.ResponseProjectModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

/**
 * 首页
 */
public class MainFragment extends TrainCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate, View.OnClickListener,AMapLocationListener {
    public static final String TAG = "MainFragment";
    /**
     * Both location labels are always set together, from the location callback and from a city
     * picked in the drawer list.
     */
    @BindView(R.id.fragment_main_top_locationTextView)
    TextView mLocationTextView;
    @BindView(R.id.fragment_main_location_topTextView)
    TextView mLocationTopTextView;
    @BindView(R.id.fragment_main_top_scanImageView)
    ImageView mScanImageView;
    @BindView(R.id.fragment_main_recentlyRecyclerView)
    RecyclerView mRecentlyRecyclerView;
    @BindView(R.id.fragment_main_open_classRecyclerView)
    RecyclerView mOpenClassRecyclerView;
    @BindView(R.id.fragment_main_informationRecyclerView)
    RecyclerView mInformationRecentlyRecyclerView;
    @BindView(R.id.fragment_main_locationRecyclerView)
    RecyclerView mLocationRecyclerView;
    @BindView(R.id.fragment_mainTabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.fragment_mainDrawerLayout)
    DrawerLayout mMainDrawerLayout;
    LinearLayout mSearchLinearLayout;
    @BindView(R.id.fragment_main_top_train_studyRelativeLayout)
    RelativeLayout mTrainSutdyRelativeLayout;
    @BindView(R.id.fragment_main_top_safe_trainRelativeLayout)
    RelativeLayout mSafeTrainRelativeLayout;
    @BindView(R.id.fragment_main_top_injure_productRelativeLayout)
    RelativeLayout mInjureProductRelativeLayout;
    @BindView(R.id.fragment_main_top_word_healthRelativeLayout)
    RelativeLayout mWordHealthRelativeLayout;
    @BindView(R.id.fragment_main_open_class_contentRelativeLayout)
    RelativeLayout mOpenClassRelativeLayout;
    @BindView(R.id.fragment_main_open_classBGARefreshLayout)
    BGARefreshLayout mOpenClassBGARefreshLayout;
    /**
     * Only this refresh layout gets the delegate in initRefreshLayout, so pull-to-refresh and
     * load-more drive the news list alone.
     */
    @BindView(R.id.fragment_main_informationBGARefreshLayout)
    BGARefreshLayout mInformationBGARefreshLayout;

    /**
     * The notice and information adapters are given the same news items in every update path, so
     * the two lists stay in step.
     */
    NoticeAdapter mNoticeAdapter;
    InformationAdapter mInformationAdapter;
    LocationAdapter mLocationAdapter;
    OpenClassAdapter mClassAdapter;
    /**
     * 1-based page of the news list: reset to 1 on resume and refresh, raised by load-more, and
     * lowered again if that load-more request fails.
     */
    int mPageNo = 1;
    int mPageSize = 8;//最新资讯列表每页展示条数
    /**
     * Neither open-class paging field is changed anywhere in this class, so every open-class
     * request asks for page 1 with 8 items.
     */
    int mPageNoOpenClass = 1;
    int mPageSizeOpenClass = 8;//推荐最新列表每页展示条数
    /**
     * Tells the news response handler whether to append the page (load-more) or replace the list
     * (resume or refresh).
     */
    boolean mLoadMoreFlag = false;
    List<NoticeModel> mNoticeList;
    List<String> mTitleList;
    /**
     * Refreshed from each successful news response; onBGARefreshLayoutBeginLoadingMore derives
     * mPageTotal from it.
     */
    int mDatasTotal;//最新资讯数据总数
    int mPageTotal;//最新资讯总页数

    int mOpenClassPageTotal;//开班总页数
    int mOpenClassDatasTotal;//开班数据总数
    /**
     * Must match the check in onActivityResult, which only handles scanner results carrying this
     * code.
     */
    private int REQUEST_CODE_SCAN = 1001;
    MainActivity mMainActivity;
    /**
     * Holds the kpointVideoId of the first item in the latest non-empty open-class response.
     */
    String mProjectId;//推荐课程首条视频id

    //轮播图
    List images = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_main;
        // The cast throws ClassCastException unless the hosting activity is MainActivity; the
        // reference is used for the toCourse navigation from the category tiles.
        mMainActivity = (MainActivity) getActivity();
        // Location starts once per fragment creation; onDestroy stops the client and releases it.
        location();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);
        // Clearing first stops the banner list from gaining a second copy of the three images if
        // onCreateView runs again on the same instance.
        images.clear();
        images.add(R.mipmap.banner_top);
        images.add(R.mipmap.banner_top_two);
        images.add(R.mipmap.banner_top_three);
        Banner banner = (Banner) view.findViewById(R.id.banner);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片网址或地址的集合
        banner.setImages(images);
        //启动轮播图
        banner.start();
        // init uses the @BindView fields, so it runs after super.onCreateView has built the view.
        init(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen reloads news page 1 in replace mode, which in turn reloads
        // the open classes for the selected tab.
        mPageNo = 1;
        mLoadMoreFlag = false;
        reqGetRecentlyCourse(mPageSize,mPageNo);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with location() in onCreate.
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }
    @Override
    protected void updateDialog() {

    }
    @Override
    public void onClick(View view) {
        // The three category tiles other than daily study all open the same course screen through
        // MainActivity.toCourse.
        switch (view.getId()){
            case R.id.fragment_main_top_scanImageView://扫描二维码
                // Request code 10002 links to the @PermissionSuccess(requestCode = 10002) method
                // toEnterCourse; change both together. The scanner opens only once camera and
                // storage read permissions are granted.
                PermissionGen.with(this)
                        .addRequestCode(10002)
                        .permissions(Manifest.permission.CAMERA
                                ,Manifest.permission.READ_EXTERNAL_STORAGE)
                        .request();
                break;
            case R.id.fragment_main_top_train_studyRelativeLayout://日常安全学习
                startActivity(new Intent(getContext(), DoSignActivity.class));
                break;
            case R.id.fragment_main_top_safe_trainRelativeLayout://安全法规
                mMainActivity.toCourse();
                break;
            case R.id.fragment_main_top_injure_productRelativeLayout://操作规程
                mMainActivity.toCourse();
                break;
            case R.id.fragment_main_top_word_healthRelativeLayout://安全手册
                mMainActivity.toCourse();
                break;
            case R.id.fragment_main_top_locationTextView:

                turnDraw();
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 处理二维码扫描结果
         */
        if (requestCode == REQUEST_CODE_SCAN) {
            // -1 is Activity.RESULT_OK, so a cancelled scan is ignored.
            if (resultCode == -1) {
                if (data != null) {
                    // "codedContent" is the extra key in which the scanner activity returns the
                    // decoded text.
                    String content = data.getStringExtra("codedContent");
                    Log.e("扫描结果为：",content);
                    try {
                        // The scanned text must be a JSON object carrying projectId and
                        // projectName. Text that is not JSON throws into the catch, which shows a
                        // "QR code error" dialog; a null parse result shows nothing.
                        JSONObject json = JSONObject.parseObject(content);
                        if (json != null) {
                            sureAddProject(json.getString("projectId"), json.getString("projectName"));
                        }
                    }catch (Exception e){
                        PromptConfirmSingleDialog radioDialog = new PromptConfirmSingleDialog(getActivity(),"提示","二维码错误","确定");
                        radioDialog.show();
                        radioDialog.setOkOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                radioDialog.close();
                            }
                        });
                    }
                }
            }
        }
    }


    //定位
    private AMapLocationClient mLocationClient = null;
    /**
     * Options are built in location() and handed to the client before startLocation.
     */
    public AMapLocationClientOption mLocationOption = null;
    boolean isFirstLoc = true; //是否首次定位
    /**
     * Builds the location client with this fragment as listener and asks for a single
     * high-accuracy fix with address data, so onLocationChanged can read a city name. Must run
     * after the fragment has a Context, which holds from onCreate on.
     */
    void location(){
        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否强制刷新WIFI，默认为强制刷新
        mLocationOption.setWifiActiveScan(true);
        //设置是否允许模拟位置,默认为false，不允许模拟位置
        mLocationOption.setMockEnable(false);
        //设置定位间隔,单位毫秒,默认为2000ms
        mLocationOption.setInterval(2000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();
    }
    /** 报名提示
     * @param projectId
     * @param projectName
     */
    void sureAddProject(String projectId,String projectName){
        // Asks the user to confirm enrolment. Only the OK button calls addUserProject; both
        // buttons close the dialog first.
        PromptConfirmDialog dialog = new PromptConfirmDialog(getActivity()
                ,"提示"
                ,"确定报名《" + projectName +"》吗？"
                ,"取消"
                ,"确定");
        dialog.show();
        dialog.setCancelOnClickListener(view -> {
            dialog.close();
        });
        dialog.setOkOnClickListener(view -> {
            dialog.close();
            addUserProject(projectId);
        });
    }

    /**
     * Posts the user id and the scanned project id. The user comes from the UserModel saved in
     * shared preferences under "user", and the reply is handled in onRequestSucceed under
     * HTTP_POST_ADDUSERPROJECT.
     */
    public void addUserProject(String projectId) {
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/app/addUserProject", HttpWhat.HTTP_POST_ADDUSERPROJECT.getValue(), RequestMethod.POST);
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getContext(), "user");
        Map map = new HashMap<String, String>();
        map.put("userId", user.getUserId());
        map.put("projectId", projectId);
        // Gson turns the map into a JSON object with userId and projectId keys; the date format
        // has no effect on these two string values.
        String jsonString = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(map);
        addRequest(request, jsonString);
    }
    //根据请求响应码做不同的事件处理 在平台处理完成后访问此回调，开发者在此处理后续逻辑
    @Override
    protected void onRequestSucceed(int what, String json) {
        // HttpWhat.valueOf turns the int request code back into its enum; codes not handled here
        // go to the base class through default.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_ADDUSERPROJECT:
                try {
                    ResponseProjectModel mResponseModel = JSON.parseObject(json, ResponseProjectModel.class);
                    // On success the dialog names the project from the returned info block;
                    // otherwise it shows the server message.
                    if (mResponseModel.getSuccess()) {
                        ProjectInfoModel mVerifyModel = mResponseModel.getInfo();
                        PromptConfirmSingleDialog radioDialog = new PromptConfirmSingleDialog(getActivity(), "提示",mVerifyModel.getProjectName()+"报名成功" , "确定");
                        radioDialog.show();
                        radioDialog.setOkOnClickListener(view -> {
                            radioDialog.close();
                        });
                    } else {
                        PromptConfirmSingleDialog radioDialog = new PromptConfirmSingleDialog(getActivity(), "提示", mResponseModel.getMsg(), "确定");
                        radioDialog.show();
                        radioDialog.setOkOnClickListener(view -> {
                            radioDialog.close();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_NOTICELIST:
                try {
                    ReponseNoticeListModel mResponseModel = JSON.parseObject(json, ReponseNoticeListModel.class);
                    String mString = mResponseModel.getMsg();
                    if (mResponseModel.getSuccess()) {
                        // The total count is what load-more uses to work out how many pages exist.
                        mDatasTotal = mResponseModel.getTotal();//最新资讯数据总数
                        mNoticeList = mResponseModel.getList();
                        // mLoadMoreFlag, set by the caller of the request, decides between
                        // appending and replacing.
                        if (mLoadMoreFlag){//分页
                            loadMoreData(mNoticeList);
                        }else {//没有分页
                            loadData(mNoticeList);
                        }
                        // Both adapters then get mNoticeList. After an append it holds what
                        // appentToList returned; otherwise it holds the page just received.
                        mNoticeAdapter.changeList(mNoticeList);
                        mNoticeAdapter.notifyDataSetChanged();
                        mInformationAdapter.changeList(mNoticeList);
                        mInformationAdapter.notifyDataSetChanged();
                        // One handler serves both refresh and load-more, so both indicators are
                        // ended whichever one started the request.
                        mInformationBGARefreshLayout.endRefreshing();
                        mInformationBGARefreshLayout.endLoadingMore();
                        // Chains the open-class request. getSelectedTabPosition returns -1 when no
                        // tab is selected, clamped to 0, and times 10 gives the same profession
                        // codes as the tab listener: tab 2 gives "20", and no selection gives "0"
                        // (no filter).
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,String.valueOf(Math.max(mTabLayout.getSelectedTabPosition(), 0) * 10));
                    } else {
                        if (mLoadMoreFlag) {
                            // Undoes the page increment made by
                            // onBGARefreshLayoutBeginLoadingMore, so the next load-more asks for
                            // the same page again.
                            mPageNo -= 1;
                        }
                        mInformationBGARefreshLayout.endRefreshing();
                        mInformationBGARefreshLayout.endLoadingMore();
                        Utils.showPromptDialog(mPromptmDialog, getContext(), mResponseModel.getMsg(), "知道了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Ending both indicators here keeps the list from staying stuck in a loading
                    // state after a parse failure.
                    mInformationBGARefreshLayout.endRefreshing();
                    mInformationBGARefreshLayout.endLoadingMore();
                }
                break;
            case HTTP_POST_OPENCLASS: {
                // Parsed with Gson using the same date pattern as request bodies, so date fields
                // in the class list are read in that format.
                OpenClassListResponse mResponseModel = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().fromJson(json,OpenClassListResponse.class);
                if (mResponseModel.getSuccess()){
                    // A null or empty list leaves the adapter as reqGetOpenClass left it, which is
                    // cleared, so the tab shows no classes.
                    if (mResponseModel.getList() != null && mResponseModel.getList().size() > 0 ){
                        List<OpenClasstModel> mOpenClasstModel = mResponseModel.getList();
                        mProjectId = mResponseModel.getList().get(0).getKpointVideoId();
                        mLoadMoreFlag = false;
                        mClassAdapter.changeList(mOpenClasstModel);
                    }
                }else {
                    Utils.showPromptDialog(mPromptmDialog,getContext(),mResponseModel.getMsg(),"知道了");
                }
                // Runs in every branch so the cleared or replaced list is redrawn.
                mClassAdapter.notifyDataSetChanged();
                break;
            }
            case HTTP_POST_GETWEATHER:
                try {
                    // A parse failure or a missing tomorrow block throws and is only printed.
                    ReponseWeatherModel mResponseModel = JSON.parseObject(json, ReponseWeatherModel.class);
                    mResponseModel.getAqi();
                    List<String> titleWeatherList = new ArrayList<>();
                    titleWeatherList.add("今日天气：" + mResponseModel.getTemp() + " " + mResponseModel.getWeather());
                    titleWeatherList.add("明日天气：" + mResponseModel.getTomorrow().getTemp() + " " + mResponseModel.getTomorrow().getWeather());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Response codes not handled here go to the base fragment's handling.
                super.onRequestSucceed(what, json);
        }
    }
    /**
     * 扫描二维码进入课程
     */
    @PermissionSuccess(requestCode = 10002)
    private void toEnterCourse() {
        // Runs through PermissionGen once the permissions asked for in onClick are granted. It
        // opens the scanner with a config, and the decoded text comes back to onActivityResult
        // under REQUEST_CODE_SCAN.
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        /*ZxingConfig是配置类  可以设置是否显示底部布局 闪光灯 相册
          * 是否播放提示音  震动
          * 设置扫描框颜色等
          * 也可以不传这个参数
          * 不传的话  默认都为默认不震动  其他都为true
          * */
        ZxingConfig config = new ZxingConfig();
        // Hides the scanner's bottom bar and turns on the beep, vibration, the album picker and
        // the flashlight toggle.
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);
        config.setPlayBeep(true);
        config.setShake(true);
        config.setShowAlbum(true);
        config.setShowFlashLight(true);

        intent.putExtra("zxingConfig", config);
        // Started from the fragment so that this fragment's onActivityResult receives the result.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // Pull-to-refresh returns to page 1 in replace mode.
        mPageNo = 1;
        mLoadMoreFlag = false;
        reqGetRecentlyCourse(mPageSize,mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ceiling division for the page count: 17 items at 8 per page gives 17 % 8 = 1 > 0, so 17
        // / 8 + 1 = 3 pages; 16 items give exactly 2; 0 items give 0, so load-more stops at once.
        if (mDatasTotal % mPageSize > 0) {//确定页数
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {
            mPageTotal = mDatasTotal / mPageSize;
        }
        // Load-more is allowed only while the current page is below the total. The page and flag
        // are set before the request so the response handler appends; on failure the handler rolls
        // the page back.
        if (mPageTotal > mPageNo) {//可以继续加载
            mPageNo += 1;
            mLoadMoreFlag = true;
            reqGetRecentlyCourse(mPageSize,mPageNo);//上拉加载
            return true;
        }else {//没有更多数据
            // Returning false with the indicator ended tells the refresh layout that nothing more
            // is loading.
            mInformationBGARefreshLayout.endLoadingMore();
            Toast.makeText(getContext(), "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * 初始化布局
     * @param view
     */
    public void init(View view){
        // Builds the adapters and their click handlers, binds the four recycler views, fills the
        // city list, builds the four open-class tabs, and sets up the news refresh layout.
        mTitleList = new ArrayList<>();
        mClassAdapter = new OpenClassAdapter(getContext());
        mLocationAdapter = new LocationAdapter(getContext());
        // Opening a class passes the whole model to the player screen, with offline set to false.
        mClassAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<OpenClasstModel>() {
            @Override
            public void onItemClick(int position, OpenClasstModel itemData) {
                // FastClickUtil.isFastClick filters rapid repeat taps so the same screen is not
                // opened twice.
                if (!FastClickUtil.isFastClick()){//快速点击控制
                    Intent intent = new Intent(getContext(), AliyunPlayerOpenClassActivity.class);
                    intent.putExtra("openClasstModel",itemData);
                    intent.putExtra("offline",false);
                    startActivity(intent);
                }
            }
        });
        // Tab order matters: a tab's index times 10 is the profession code sent for it ("0", "10",
        // "20", "30").
        mTitleList.add("最新推荐");
        mTitleList.add("企业负责人");
        mTitleList.add("管理人员");
        mTitleList.add("从业人员 ");
        mNoticeAdapter = new NoticeAdapter(getContext());
        mInformationAdapter = new InformationAdapter(getContext());
        mInformationAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<NoticeModel>() {
            @Override
            public void onItemClick(int positon, NoticeModel noticeModel) {
                if (!FastClickUtil.isFastClick()){//快速点击控制
                    Intent intent = new Intent(getContext(), ShowNoticeDetailActivity.class);
                    intent.putExtra("noticeModel",noticeModel);
                    startActivity(intent);
                }
            }
        });

        mLocationAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<LocationModel>() {
            @Override
            public void onItemClick(int positon, LocationModel LocationModel) {
                // Picking a city copies its name into both labels and toggles the drawer, which
                // closes it when it is open.
                if (!FastClickUtil.isFastClick()) {//快速点击控制
                    mLocationTextView.setText(LocationModel.getCityName());
                    mLocationTopTextView.setText(LocationModel.getCityName());
                    turnDraw();
                }

            }
        });

        mScanImageView.setOnClickListener(this);
        mTrainSutdyRelativeLayout.setOnClickListener(this);
        mSafeTrainRelativeLayout.setOnClickListener(this);
        mInjureProductRelativeLayout.setOnClickListener(this);
        mWordHealthRelativeLayout.setOnClickListener(this);
        mLocationTextView.setOnClickListener(this);

        //最近学习
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecentlyRecyclerView.setLayoutManager(manager);
        mRecentlyRecyclerView.setAdapter(mNoticeAdapter);
        //开班
        LinearLayoutManager managerClass = new LinearLayoutManager(getContext());
        mOpenClassRecyclerView.setLayoutManager(managerClass);
        mOpenClassRecyclerView.setAdapter(mClassAdapter);
        //最新资讯
        LinearLayoutManager managerInformation = new LinearLayoutManager(getContext());
        mInformationRecentlyRecyclerView.setLayoutManager(managerInformation);
        mInformationRecentlyRecyclerView.setAdapter(mInformationAdapter);
        //定位
        LinearLayoutManager managerLocation = new LinearLayoutManager(getContext());
        mLocationRecyclerView.setLayoutManager(managerLocation);
        mLocationRecyclerView.setAdapter(mLocationAdapter);

        // The first city goes to index 0 and each later one is inserted at index 1, pushing the
        // earlier ones down. The list therefore ends as the first city followed by the sixth,
        // fifth, fourth, third and second.
        List<LocationModel> locationModels = new ArrayList<>();
        LocationModel locationModel1 = new LocationModel();
        locationModel1.setCityName("石家庄");
        locationModels.add(0,locationModel1);
        LocationModel locationModel2 = new LocationModel();
        locationModel2.setCityName("保定");
        locationModels.add(1,locationModel2);
        LocationModel locationModel3 = new LocationModel();
        locationModel3.setCityName("秦皇岛");
        locationModels.add(1,locationModel3);
        LocationModel locationModel4 = new LocationModel();
        locationModel4.setCityName("沧州");
        locationModels.add(1,locationModel4);
        LocationModel locationModel5 = new LocationModel();
        locationModel5.setCityName("唐山");
        locationModels.add(1,locationModel5);
        LocationModel locationModel6 = new LocationModel();
        locationModel6.setCityName("张家口");
        locationModels.add(1,locationModel6);
        mLocationAdapter.changeList(locationModels);


        // Each title gets its own inflated tab view, so selection is shown by swapping that view's
        // background rather than by the TabLayout indicator.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        for (String s : mTitleList) {
            View tab = View.inflate(getActivity(), R.layout.main_tablayout, null);
            TextView title = (TextView) tab.findViewById(R.id.my_tablayout_title);
            title.setText(s);
            TabLayout.Tab tabView = mTabLayout.newTab();
            tabView.setCustomView(tab);
            mTabLayout.addTab(tabView);
        }

        // These lookups assume the loop above added exactly four tabs; getTabAt returns null for a
        // missing index.
        final TabLayout.Tab tab1 = mTabLayout.getTabAt(1);
        final TabLayout.Tab tab2 = mTabLayout.getTabAt(2);
        final TabLayout.Tab tab3 = mTabLayout.getTabAt(3);
        final TabLayout.Tab tab0 = mTabLayout.getTabAt(0);
        // Highlights tab 0 to match the tab TabLayout selects first.
        tab0.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
        tab1.getCustomView().setBackground(null);
        tab2.getCustomView().setBackground(null);
        tab3.getCustomView().setBackground(null);

        // Only onTabSelected reacts, so tapping the tab that is already selected neither reloads
        // classes nor changes backgrounds.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()){
                    case 0:
                        // "0" makes reqGetOpenClass leave the profession unset, which requests
                        // classes without a profession filter.
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"0");
                        tab0.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        tab1.getCustomView().setBackground(null);
                        tab2.getCustomView().setBackground(null);
                        tab3.getCustomView().setBackground(null);
                        break;
                    case 1:
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"10");
                        tab0.getCustomView().setBackground(null);
                        tab1.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        tab2.getCustomView().setBackground(null);
                        tab3.getCustomView().setBackground(null);
                        break;
                    case 2:
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"20");
                        tab0.getCustomView().setBackground(null);
                        tab1.getCustomView().setBackground(null);
                        tab2.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        tab3.getCustomView().setBackground(null);
                        break;
                    case 3:
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"30");
                        tab1.getCustomView().setBackground(null);
                        tab0.getCustomView().setBackground(null);
                        tab2.getCustomView().setBackground(null);
                        tab3.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Must follow the adapter setup so the refresh delegate is in place before the first news
        // response arrives.
        initRefreshLayout();

        mNoticeAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<NoticeModel>() {
            @Override
            public void onItemClick(int positon, NoticeModel noticeModel) {
                if (!FastClickUtil.isFastClick()){//快速点击控制
                    Intent intent = new Intent(getContext(), ShowNoticeDetailActivity.class);
                    intent.putExtra("noticeModel",noticeModel);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Clears the class list first so the previous tab's items disappear while the request runs. A
     * profession of "0" leaves the field unset, and any other value is sent as given.
     */
    void reqGetOpenClass(int pageNo,int pageSize,String profession){
        mClassAdapter.clearList();
        CommonRequest openClassRequest = new CommonRequest("http://train.example/trainweb-service/appHome/queryOpenList", HttpWhat.HTTP_POST_OPENCLASS.getValue(), RequestMethod.POST);
        RequestOpenClassListModel mRequest = new RequestOpenClassListModel();
        mRequest.setPageNo(String.valueOf(pageNo));
        mRequest.setPageSize(String.valueOf(pageSize));
        if (!profession.equals("0")){
            mRequest.setProfession(profession);
        }
        // fastjson's second argument turns on pretty formatting of the JSON body.
        addRequest(openClassRequest,JSON.toJSONString(mRequest, true));
    }
    //天气请求
    void reqWeather(){
        // GET request with no body; the reply is handled in the HTTP_POST_GETWEATHER case.
        CommonRequest openClassRequest = new CommonRequest("http://api.help.bj.cn/apis/weather2d?id=石家庄", HttpWhat.HTTP_POST_GETWEATHER.getValue(), RequestMethod.GET);
        addRequest(openClassRequest);
    }

    /**
     * 加载更多 分页 加载更多
     * @param NoticeModel
     */
    void loadMoreData(List<NoticeModel> NoticeModel){
        // Appends a non-empty page to both adapters; a null or empty page leaves them untouched.
        if (NoticeModel != null && NoticeModel.size() > 0) {
            mNoticeList = mNoticeAdapter.appentToList(NoticeModel);
            mNoticeAdapter.notifyDataSetChanged();
            mNoticeList = mInformationAdapter.appentToList(NoticeModel);
            mInformationAdapter.notifyDataSetChanged();
        }
    }
    /**
     * 下拉刷新
     * @param NoticeModel
     */
    void loadData(List<NoticeModel> NoticeModel){
        // Replaces both adapters' lists with a non-empty page. A null or empty page leaves them
        // untouched here, though the caller still passes mNoticeList to changeList afterwards.
        if (NoticeModel != null && NoticeModel.size() > 0) {
            mNoticeAdapter.changeList(NoticeModel);
            mInformationAdapter.changeList(NoticeModel);
        }
    }

    /**
     * Wires this fragment as the news refresh delegate; the true argument turns on pull-up
     * load-more, whose text and background are then styled.
     */
    void initRefreshLayout( ) {
        // 为BGARefreshLayout设置代理
        mInformationBGARefreshLayout.setDelegate(this);
        // 设置下拉刷新和上拉加载更多的风格     参数1：应用程序上下文，参数2：是否具有上拉加载更多功能
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mInformationBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        //设置正在加载更多时的文本
        refreshViewHolder.setLoadingMoreText("加载中");
        //设置正在加载更多时的背景颜色
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    /**
     * 定位结果返回
     * @param aMapLocation
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A result counts as a fix only when the error code equals LOCATION_SUCCESS; then the city
        // name fills both labels.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS ) {
                //定位成功回调信息，设置相关消息
                aMapLocation.getLocationType();
                aMapLocation.getLatitude();//获取纬度
                aMapLocation.getLongitude();//获取经度
                aMapLocation.getAccuracy();//获取精度信息
                String city = aMapLocation.getCity();
                mLocationTextView.setText(city);
                mLocationTopTextView.setText(city);
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

                // Any failure is logged with its code and message and shown as a "location failed"
                // toast, and the labels keep their previous text.
                Toast.makeText(getContext(),"定位失败",Toast.LENGTH_LONG).show();
            }
        }
    }
    /**
     * 打开关闭右侧抽屉
     */
    void turnDraw(){
        // Toggles the drawer on the right edge; both the location label and the city list use it.
        if(mMainDrawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            mMainDrawerLayout.closeDrawer(Gravity.RIGHT);

        } else {
            mMainDrawerLayout.openDrawer(Gravity.RIGHT);
        }
    }

    /**
     * 获取最新资讯列表
     */
    void reqGetRecentlyCourse(int pageSize,int pageNo) {
        // Note the argument order is (pageSize, pageNo), the reverse of reqGetOpenClass. The
        // response is handled under HTTP_POST_NOTICELIST, which reads mLoadMoreFlag as set by the
        // caller.
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appHome/queryInfoList", HttpWhat.HTTP_POST_NOTICELIST.getValue(), RequestMethod.POST);
        RequestNoticeListModel requestModel = new RequestNoticeListModel();
        requestModel.setPageNo(String.valueOf(pageNo));
        requestModel.setPageSize(String.valueOf(pageSize));
        addRequest(request, JSON.toJSONString(requestModel, true));
    }

}
