/*
 * Drives the home screen of the training app. When it is created it starts a one-shot city lookup
 * for the location label. On each resume it fetches the latest information list, and a successful
 * reply then fetches the open-class list for the selected audience tab. Tab taps reload that list,
 * and header buttons either jump to other screens or start a QR scan. A scanned code carrying a
 * project id and name leads, after the user confirms, to an enrolment request. All server replies
 * come back through onRequestSucceed and are routed by their HttpWhat code.
 */
package train.sr.android.Fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import train.sr.android.Dialog.PromptConfirmDialog;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Interface.OnFocusListenable;
import train.sr.android.Model.NoticeModel;
import train.sr.android.Model.OpenClassListResponse;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.Model.ProjectInfoModel;
import train.sr.android.Model.ReponseNoticeListModel;
import train.sr.android.Model.RequestNoticeListModel;
import train.sr.android.Model.RequestOpenClassListModel;
import train.sr.android.Model.ResponseProjectModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;
import train.sr.android.View.ObservableScrollView;

/**
 * Fragment that also serves as its own scroll listener, focus listener, click handler for the
 * header views and location callback, so each of those events is handled in one of its methods
 * below.
 */
public class Main2Fragment extends TrainCommonFragment implements ObservableScrollView.OnObservableScrollViewScrollChanged
        , OnFocusListenable, View.OnClickListener, AMapLocationListener {

    @BindView(R.id.fragment_mainTabLayout)
    TabLayout mTabLayout;

    @BindView(R.id.fragment_mainObservableScrollView)
    ObservableScrollView mMainFragmentObservableScrollView;

    @BindView(R.id.fragment_main_open_classRelativeLayout)
    RelativeLayout mMainFragmentFixRelativeLayout;

    @BindView(R.id.fragment_main_top_fixedLinearLayout)
    LinearLayout mMainTopFixedLinearLayout;

    @BindView(R.id.fragment_main_fixTextView)
    TextView mMainFragmentFixTextView;

    @BindView(R.id.fragment_main_open_classRecyclerView)
    RecyclerView mOpenClassRecyclerView;

    @BindView(R.id.fragment_open_classView)
    View mOpenClassView;

    @BindView(R.id.fragment_main_top_scanImageView)
    ImageView mScanImageView;

    @BindView(R.id.fragment_main_top_scanTextView)
    TextView mScanTextView;

    @BindView(R.id.fragment_main_top_locationTextView)
    public TextView mTopLocatioTextView;

    @BindView(R.id.fragment_main_top_locationImageView)
    ImageView mTopLocatioImageView;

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

    @BindView(R.id.fragment_main_informationRecyclerView)
    RecyclerView mInformationRecentlyRecyclerView;

    /**
     * Top offset of the open-class header inside its parent, captured in onWindowFocusChanged once
     * layout has run; read by the scroll callback.
     */
    private int mHeight;
    MainActivity mMainActivity;

    Main2Fragment mMainFragment;
    InformationAdapter mInformationAdapter;
    NoticeAdapter mNoticeAdapter;
    List<NoticeModel> mNoticeList;

    /**
     * Total item count reported by the last successful information-list reply.
     */
    int mDatasTotal;

    /**
     * Banner image sources, filled with three drawable resource ids in onCreateView; cleared first
     * so a recreated view does not add them twice.
     */
    List images = new ArrayList();

    /**
     * Paging for the information list: onResume asks for page mPageNo with mPageSize rows, and
     * page 1 is flagged to the adapter as the first page.
     */
    int mPageNo = 1;
    int mPageSize = 8;
    boolean mLoadMoreFlag = false;

    /**
     * Paging for the open-class list, reused for every tab request, so at most 50 classes are
     * requested per tab.
     */
    int mPageNoOpenClass = 1;
    int mPageSizeOpenClass = 50;

    OpenClassAdapter mClassAdapter;
    String mProjectId;
    /**
     * Request code that ties the scanner launch in toEnterCourse to the check in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 1001;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The layout id is set after super.onCreate and before onCreateView, where the base class
        // reads it to inflate the view.
        super.onCreate(savedInstanceState);
        mLayoutId = R.layout.fragment_main2;
        mMainFragment = this;
        mMainActivity = (MainActivity) getActivity();
        // Location starts here rather than in onCreateView, so it is requested once per fragment
        // instance, not once per view.
        location();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The base fragment inflates mLayoutId and binds the @BindView fields, so every bound view
        // used by init is available after this call.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        setHasOptionsMenu(true);

        // The open-class adapter is built before init attaches it to its RecyclerView, and before
        // any reply can call changeList on it.
        mClassAdapter = new OpenClassAdapter(getActivity());
        mClassAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<OpenClasstModel>() {
            @Override
            public void onItemClick(int position, OpenClasstModel openClasstModel) {
                // FastClickUtil filters rapid repeat taps, so a double tap opens only one player
                // screen.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(),
                            AliyunPlayerOpenClassActivity.class);
                    // The player receives the chosen class, and the offline flag set to false
                    // marks it for online play.
                    intent.putExtra("openClasstModel", openClasstModel);
                    intent.putExtra("offline",false);
                    startActivity(intent);
                }
            }
        });

        // Three fixed drawables feed the banner; start must come after the loader and images are
        // set, as the inline comment notes.
        images.clear();
        images.add(R.mipmap.banner_top);
        images.add(R.mipmap.banner_top_two);
        images.add(R.mipmap.banner_top_three);
        //设置图片加载器
        Banner banner = (Banner) view.findViewById(R.id.banner);
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        // Tabs, lists and click listeners are wired only after the bound views exist.
        init();

        return view;
    }

    /**
     * Handles only the scanner result; the region picker result goes to the activity because
     * toRegionChange launches it from there.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or another request code is ignored.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK)
        {
            if (data != null)
            {
                // The scanner puts the decoded text under codedContent; it is expected to be a
                // JSON object such as {"projectId":"p1","projectName":"Safety"}.
                String content = data.getStringExtra("codedContent");
                Log.e("扫描结果为：",content);
                try {
                    // Text that is not JSON makes fastjson throw, and the catch below shows a "QR
                    // code error" dialog instead of enrolling.
                    JSONObject obj = JSONObject.parseObject(content);
                    if (obj != null)
                    {
                        //报名:projectId、projectName
                        String projectId = obj.getString("projectId");
                        String projectName = obj.getString("projectName");
                        // Nothing is sent yet; sureAddProject first asks the user to confirm
                        // enrolment in the named project.
                        sureAddProject(projectId,projectName);
                    }

                }catch (Exception e)
                {
                    // Single-button prompt whose OK only closes it; the user stays on the home
                    // screen.
                    PromptConfirmSingleDialog radioDialog = new PromptConfirmSingleDialog(getActivity(),"提示","二维码错误","确定");
                    radioDialog.show();
                    radioDialog.setOkOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            radioDialog.close();
                        }
                    });
                }
            }
        }
    }

    /**
     * The information list is fetched again on every resume, and its success handler chains the
     * open-class request, so both lists refresh when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        reqGetRecentlyCourse(mPageSize,mPageNo);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
    }

    /**
     * Tears down the location client created in onCreate, stopping the lookup and releasing the
     * local location service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁定位客户端，同时销毁本地定位服务。
        mLocationClient.stopLocation();
        mLocationClient.onDestroy();
    }

    @Override
    public void onObservableScrollViewScrollChanged(int l, int t, int oldl, int oldt) {
        if (t >= mHeight) {
            if (mMainFragmentFixTextView.getParent() != mMainTopFixedLinearLayout) {

            }
        } else {
            if (mMainFragmentFixTextView.getParent() != mMainFragmentFixRelativeLayout) {

            }
        }
    }

    /**
     * Location client and its options, created in location() and used until onDestroy.
     */
    private AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Sets up the location client with this fragment as listener; results arrive in
     * onLocationChanged.
     */
    void location()
    {
        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(this);
        //初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式。
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Address data is requested so that the reply carries the city name shown in the header.
        mLocationOption.setNeedAddress(true);
        // A single fix is taken rather than continuous updates, and mock locations are refused.
        mLocationOption.setOnceLocation(true);
        mLocationOption.setWifiActiveScan(true);
        mLocationOption.setMockEnable(false);
        mLocationOption.setInterval(2000);
        mLocationClient.setLocationOption(mLocationOption);
        mLocationClient.startLocation();
    }

    /**
     * Builds the audience tabs, attaches the two RecyclerViews to their adapters and registers
     * click handlers; it must run after view binding.
     */
    void init()
    {
        mInformationAdapter = new InformationAdapter(getActivity());
        mNoticeAdapter = new NoticeAdapter(getActivity());
        // Tab order sets the profession code sent to the server: position times ten, so 0, 10, 20
        // and 30, with 0 meaning no profession filter.
        List<String> titleList = new ArrayList<>();
        titleList.add("最新推荐");
        titleList.add("企业负责人");
        titleList.add("管理人员");
        titleList.add("从业人员 ");
        /**
         * 指定TabLayout的模式
         */
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // Each tab gets a custom view from main_tablayout so its background can be switched to
        // mark the selection.
        for (String title:titleList)
        {
            View inflate = View.inflate(getActivity(), R.layout.main_tablayout, null);
            TextView textView = inflate.findViewById(R.id.my_tablayout_title);
            textView.setText(title);
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setCustomView(inflate);
            mTabLayout.addTab(tab);
        }
        // The four tabs are kept in finals so the listener can reset every background and
        // highlight only the selected one.
        final TabLayout.Tab tabEnterprise = mTabLayout.getTabAt(1);
        final TabLayout.Tab tabManager = mTabLayout.getTabAt(2);
        final TabLayout.Tab tabWorker = mTabLayout.getTabAt(3);
        final TabLayout.Tab tabRecommend = mTabLayout.getTabAt(0);
        // Tab 0 starts highlighted; TabLayout selects the first tab added, and since the listener
        // is attached afterwards, that initial selection sends no request.
        tabRecommend.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
        tabEnterprise.getCustomView().setBackground(null);
        tabManager.getCustomView().setBackground(null);
        tabWorker.getCustomView().setBackground(null);

        // Selecting a tab reloads the open-class list for that tab's profession code and moves the
        // highlight drawable to it; reselection and unselection do nothing.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Code "0" sends no profession field (see reqGetOpenClass), so the
                        // recommended tab lists all classes.
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"0");
                        tabRecommend.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        tabEnterprise.getCustomView().setBackground(null);
                        tabManager.getCustomView().setBackground(null);
                        tabWorker.getCustomView().setBackground(null);
                        break;
                    case 1:
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"10");
                        tabRecommend.getCustomView().setBackground(null);
                        tabEnterprise.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        tabManager.getCustomView().setBackground(null);
                        tabWorker.getCustomView().setBackground(null);
                        break;
                    case 2:
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"20");
                        tabRecommend.getCustomView().setBackground(null);
                        tabEnterprise.getCustomView().setBackground(null);
                        tabManager.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
                        tabWorker.getCustomView().setBackground(null);
                        break;
                    case 3:
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,"30");
                        tabEnterprise.getCustomView().setBackground(null);
                        tabRecommend.getCustomView().setBackground(null);
                        tabManager.getCustomView().setBackground(null);
                        tabWorker.getCustomView().setBackground(getResources().getDrawable(R.drawable.main_open_class_menu_radius));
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

        // Scroll events from the page's scroll view go to onObservableScrollViewScrollChanged.
        mMainFragmentObservableScrollView.setOnObservableScrollViewScrollChanged(this);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        mOpenClassRecyclerView.setLayoutManager(linearLayoutManager2);
        mOpenClassRecyclerView.setAdapter(mClassAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(getContext());
        mInformationRecentlyRecyclerView.setLayoutManager(linearLayoutManager3);
        mInformationRecentlyRecyclerView.setAdapter(mInformationAdapter);

        // Scan and location each have an icon and a label that share the same action in onClick.
        mScanImageView.setOnClickListener(this);
        mScanTextView.setOnClickListener(this);
        mTopLocatioTextView.setOnClickListener(this);
        mTopLocatioImageView.setOnClickListener(this);
        mTrainSutdyRelativeLayout.setOnClickListener(this);
        mSafeTrainRelativeLayout.setOnClickListener(this);
        mInjureProductRelativeLayout.setOnClickListener(this);
        mWordHealthRelativeLayout.setOnClickListener(this);

        // Tapping an information item opens its detail screen, guarded against fast repeat taps
        // like the class list.
        mInformationAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<NoticeModel>() {
            @Override
            public void onItemClick(int position, NoticeModel noticeModel) {
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(getContext(),
                            ShowNoticeDetailActivity.class);
                    intent.putExtra("noticeModel", noticeModel);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * getTop is only valid once layout has run, so the header offset is read when the window gains
     * focus, not at view creation.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        //获取的是top距离父类的高度
        if (hasFocus) {
            mHeight = mMainFragmentFixRelativeLayout.getTop();
        }
    }

    /**
     * Receives every successful HTTP reply and dispatches on the request's HttpWhat code; unknown
     * codes fall back to the base class.
     */
    @Override
    protected void onRequestSucceed(int what, String result) {
        // A reply whose body reports failure still arrives here, so each case checks getSuccess
        // and shows the server message if it is false.
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_NOTICELIST: {
                try {
                    final ReponseNoticeListModel reponseNoticeListModel =
                            JSON.parseObject(result, ReponseNoticeListModel.class);
                    String resultMsg = reponseNoticeListModel.getMsg();
                    if (reponseNoticeListModel.getSuccess())
                    {
                        // The total and the current page list are stored; the adapter is told
                        // whether this is page 1 before it gets the new list.
                        mDatasTotal = reponseNoticeListModel.getTotal();
                        //赋值
                        mNoticeList = reponseNoticeListModel.getList();
                        if (mPageNo == 1)
                            mInformationAdapter.isPageOne = true;
                        else mInformationAdapter.isPageOne = false;
                        // After the information list is shown, the open-class list for the
                        // selected tab is fetched. Tab position 3, for example, sends profession
                        // "30".
                        mInformationAdapter.changeList(mNoticeList);

                        //请求开放课程列表
                        reqGetOpenClass(mPageNoOpenClass,mPageSizeOpenClass,
                                String.valueOf(mTabLayout.getSelectedTabPosition() * 10));
                    }
                    else
                    {
                        Utils.showPromptDialog(mPromptmDialog, getContext(), reponseNoticeListModel.getMsg(), "知道了");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            // Open-class replies are parsed with Gson set to the yyyy-MM-dd HH:mm:ss pattern so
            // that date fields in the JSON map onto the model.
            case HTTP_POST_OPENCLASS:
            {
                GsonBuilder gb = new GsonBuilder();
                Gson g = gb.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
                final OpenClassListResponse openClassListResponse =
                        g.fromJson(result, OpenClassListResponse.class);
                if (openClassListResponse.getSuccess()) {

                    // A successful but empty list leaves the adapter as reqGetOpenClass cleared
                    // it, so that tab shows no classes.
                    if (openClassListResponse.getList() != null && openClassListResponse.getList().size() > 0) {

                        List<OpenClasstModel> openClassList = openClassListResponse.getList();

                        // mProjectId takes the first class's kpointVideoId, and mLoadMoreFlag is
                        // reset before the adapter receives the list.
                        String catalogId = openClassListResponse.getList().get(0)
                                .getKpointVideoId();

                        mProjectId = catalogId;
                        mLoadMoreFlag = false;

                        mClassAdapter.changeList(openClassList);
                    }
                } else {
                    // On a failed reply the server message is shown and the already cleared
                    // adapter is refreshed, so stale rows from the previous tab disappear.
                    Utils.showPromptDialog(mPromptmDialog, getContext(), openClassListResponse.getMsg(), "知道了");
                    mClassAdapter.notifyDataSetChanged();
                }
                break;
            }

            // Enrolment reply: a successful one names the project in a "registered" dialog, a
            // failed one shows the server message; both dialogs close on OK.
            case HTTP_POST_ADDUSERPROJECT:
            {
                try {
                    final ResponseProjectModel reponseOpenClassModel =
                            JSON.parseObject(result, ResponseProjectModel.class);
                    // Parse errors are caught and only printed, so a malformed reply shows no
                    // dialog.
                    if (reponseOpenClassModel.getSuccess()) {
                        ProjectInfoModel projectInfoModel = reponseOpenClassModel.getInfo();
                        PromptConfirmSingleDialog successSingleDialog = new PromptConfirmSingleDialog(getActivity(),"提示",projectInfoModel.getProjectName()+"报名成功","确定");
                        successSingleDialog.show();
                        successSingleDialog.setOkOnClickListener(v->{ successSingleDialog.close();});
                    } else {
                        PromptConfirmSingleDialog errorSingleDialog = new PromptConfirmSingleDialog(getActivity(),"提示",reponseOpenClassModel.getMsg(),"确定");
                        errorSingleDialog.show();
                        errorSingleDialog.setOkOnClickListener(v->{ errorSingleDialog.close();});
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }

            default:
                super.onRequestSucceed(what, result);
                break;
        }
    }

    /**
     * Two-button confirmation; only the OK button sends the enrolment request, after closing the
     * dialog, and cancel just closes it.
     */
    void sureAddProject(String projectId,String projectName)
    {
        PromptConfirmDialog radioDialog = new PromptConfirmDialog(getActivity(),"提示","确定报名《"+projectName+"》吗？","取消","确定");
        radioDialog.show();
        radioDialog.setCancelOnClickListener(v->{ radioDialog.close();});
        radioDialog.setOkOnClickListener(v->{
            radioDialog.close();
            addUserProject(projectId);
        });

    }

    @Override
    protected void updateDialog() {

    }

    /**
     * Public so that code outside this class can set the location label, for example after a
     * region is picked.
     */
    public void changeTextView(String str)
    {
        mTopLocatioTextView.setText(str);
    }

    /**
     * Posts a JSON body with the stored user id and the scanned project id; the reply arrives in
     * onRequestSucceed as HTTP_POST_ADDUSERPROJECT.
     */
    public void addUserProject(String projectId)
    {
        CommonRequest request =
                new CommonRequest("http://training.example/trainweb-service/app/addUserProject",
                        HttpWhat.HTTP_POST_ADDUSERPROJECT.getValue(), RequestMethod.POST);
        // The user id comes from shared preferences under the key userid, saved there by other
        // code.
        String userId = CommonSharedPreferencesUtil.getString(getActivity(), "userid");
        Map map = new HashMap();
        map.put("userId",userId);
        map.put("projectId",projectId);
        GsonBuilder gb = new GsonBuilder();
        Gson g = gb.setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String json = g.toJson(map);
        addRequest(request, json);
    }

    /**
     * Requests one page of the information list; page and size are sent as strings, and the reply
     * is handled as HTTP_POST_NOTICELIST.
     */
    void reqGetRecentlyCourse(int pageSize,int pageNo)
    {
        CommonRequest request =
                new CommonRequest("http://training.example/trainweb-service/appHome/queryInfoList",
                        HttpWhat.HTTP_POST_NOTICELIST.getValue(), RequestMethod.POST);
        RequestNoticeListModel requestNoticeListModel
                = new RequestNoticeListModel();
        requestNoticeListModel.setPageNo(String.valueOf(pageNo));
        requestNoticeListModel.setPageSize(String.valueOf(pageSize));

        // The second argument to fastjson's toJSONString turns on pretty-printed output.
        String json = JSON.toJSONString(requestNoticeListModel, true);

        addRequest(request, json);
    }

    /**
     * Fetches open classes for one profession code; the reply is handled as HTTP_POST_OPENCLASS.
     */
    void reqGetOpenClass(int PageNo,int pageDize,String prof)
    {
        // The current list is cleared before the request so that, while the new tab loads, the old
        // tab's classes are not left showing; the null check covers calls made before the adapter
        // exists.
        if (mClassAdapter != null)
            mClassAdapter.clearList();

        CommonRequest request =
                new CommonRequest("http://training.example/trainweb-service/appHome/queryOpenList",
                        HttpWhat.HTTP_POST_OPENCLASS.getValue(), RequestMethod.POST);

        RequestOpenClassListModel requestNoticeListModel
                = new RequestOpenClassListModel();
        requestNoticeListModel.setPageNo(String.valueOf(PageNo));
        requestNoticeListModel.setPageSize(String.valueOf(pageDize));
        // Code "0" leaves the profession unset so the server applies no profession filter; any
        // other code, such as "20", is sent as is.
        if (!prof.equals("0"))
            requestNoticeListModel.setProfession(prof);

        String json = JSON.toJSONString(requestNoticeListModel, true);

        addRequest(request, json);
    }

    /**
     * Routes header taps by view id; ids not listed here are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_main_top_scanImageView:
                toScan();
                break;
            case R.id.fragment_main_top_scanTextView:
                toScan();
                break;
            case R.id.fragment_main_top_locationTextView:
                {
                    toRegionChange();
                }
                break;

            case R.id.fragment_main_top_locationImageView:
            {
                toRegionChange();
            }
                break;

            //安培 0 内伤 1
            case R.id.fragment_main_top_train_studyRelativeLayout:
                startActivity(new Intent(getContext(),DoSignActivity.class));
                break;
            // The two course shortcuts set showClassType on the host activity before toCourse: 0
            // for safety training, 1 for the other course group, as the comment above notes.
            case R.id.fragment_main_top_safe_trainRelativeLayout:
            {
                mMainActivity.showClassType = 0;
                mMainActivity.toCourse();
                break;
            }
            case R.id.fragment_main_top_injure_productRelativeLayout:
            {
                mMainActivity.showClassType = 1;
                mMainActivity.toCourse();
                break;
            }
            // The health entry is not yet open and only shows a notice.
            case R.id.fragment_main_top_word_healthRelativeLayout:
                Utils.showPromptDialog(mPromptmDialog, getContext(), "暂未开放", "知道了");
                break;
        }
    }

    /**
     * PermissionGen calls this once the camera and storage permissions for request code 10002 are
     * granted; it opens the QR scanner with sound, vibration, album and flashlight options.
     */
    @PermissionSuccess(requestCode = 10002)
    private void toEnterCourse() {
        Intent intent = new Intent(getContext(), CaptureActivity.class);
        ZxingConfig config = new ZxingConfig();
        config.setShowbottomLayout(false);
        config.setPlayBeep(true);
        config.setPlayBeep(true);
        config.setShake(true);
        config.setShowAlbum(true);
        config.setShowFlashLight(true);
        intent.putExtra("zxingConfig", config);
        // The result comes back to this fragment's onActivityResult with REQUEST_CODE_SCAN.
        startActivityForResult(intent, REQUEST_CODE_SCAN);
    }

    void toScan()
    {
        PermissionGen.with(this)
                .addRequestCode(10002)
                .permissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .request();
    }

    /**
     * Opens the region picker with the label's current text so the picker can show the current
     * city.
     */
    void toRegionChange()
    {
        String locatio = String.valueOf(mTopLocatioTextView.getText());
        Intent intent = new Intent(getContext(),
                RegionChangeActivity.class);
        intent.putExtra("location",locatio);
        // Launched from the activity, so the chosen region is returned to the activity's
        // onActivityResult under Config.PAGE_LOCATION rather than to this fragment.
        getActivity().startActivityForResult(intent,Config.PAGE_LOCATION);
    }

    /**
     * Location callback from the client started in onCreate; a null result is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            // Error code 0 means the fix succeeded; any other code is logged with its message and
            // a "location failed" toast is shown.
            if (amapLocation.getErrorCode() == 0) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                amapLocation.getLatitude();//获取纬度
                amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息
                // Only the city name is shown in the header label; the user can change it through
                // the region picker.
                String city = amapLocation.getCity();
                mTopLocatioTextView.setText(city);

            } else {
                //显示错误信息，ErrCode是错误码，errInfo是错误信息
               Log.e("AmapError","location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                Toast.makeText(getContext(), "定位失败", Toast.LENGTH_LONG).show();

            }
        }
    }
}
