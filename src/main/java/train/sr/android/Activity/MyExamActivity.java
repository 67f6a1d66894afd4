/*
 * Shows a paged, searchable list of exam papers that can be filtered by an industry chosen in a
 * two-level picker, and opens a tapped paper in ExaminationActivity. Paper and industry data come
 * from POST requests whose responses return through onRequestSucceed, told apart by their HttpWhat
 * value. The search Enter key, pull-to-refresh, the picker and onResume each reset paging to page
 * 1 and reload. Load-more raises mPageNo and sets mLoadMoreFlag, so the response is appended
 * rather than replacing the list. The subject and industry fields hold the current filter and are
 * read by every paper request.
 */
package train.sr.android.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.ExamListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.ExamModel;
import train.sr.android.Model.IndustryChildrenModel;
import train.sr.android.Model.IndustryComboBoxModel;
import train.sr.android.Model.ResponseExamModel;
import train.sr.android.Model.ResponseIndustryComboBoxModel;
import train.sr.android.R;
import train.sr.android.View.SingleOptionsPicker;

/**
 * The activity is its own refresh delegate and click listener, so pull-down, load-more and toolbar
 * taps all end up in methods of this class.
 */
public class MyExamActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate,View.OnClickListener {

    @BindView(R.id.activity_my_exam_recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.activity_my_exam_BGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    @BindView(R.id.activity_my_exam_searchEditText)
    EditText mSearchEditText;
    InputMethodManager manager;
    ExamListAdapter examListAdapter;
    /**
     * Holds the page last received; after an append it holds the list returned by the adapter
     * instead.
     */
    List<ExamModel> examModels;//试卷
    List<IndustryComboBoxModel> industryModels;//行业类型
    List<List<IndustryChildrenModel>> industryChildrenModels;//具体行业
    /**
     * Total paper count reported by the server, used only to work out how many pages exist.
     */
    int mDatasTotal;
    /**
     * True only while a load-more request is pending; the success handler uses it to choose
     * between appending and replacing rows.
     */
    boolean mLoadMoreFlag = false;
    /**
     * Page numbers start at 1 and are sent to the server together with mPageSize.
     */
    int mPageNo = 1;
    int mPageSize = 8;
    int mPageTotal;
    //试卷列表--行业字段
    String subject;
    /**
     * A null or empty subject or industry means no filter, because getPaperList only sends
     * non-empty values.
     */
    String industry;

    //picker-数据源-行业
    private List<String> options1Items = new ArrayList<>();
    /**
     * Index 0 of both picker lists is a placeholder, so picker position i matches index i-1 in
     * industryModels and industryChildrenModels.
     */
    private List<List<String>> options2Items = new ArrayList<>();
    /**
     * The last chosen positions are kept so that the picker reopens on them.
     */
    private int select1, select2,select3;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //行业数据
        queryIndustryComboBox();
        //隐藏公共样式
        ActionBar actionBar = getSupportActionBar();
        if(actionBar!=null)
            actionBar.hide();
        //沉浸式状态栏
        ImmersionBar.with(this).init();
        //初始化
        init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page number is reset here and page 1 is reloaded, so the list on screen matches it.
        mPageNo=1;
        mLoadMoreFlag=false;
        getPaperList();
    }
    //搜索键
    private void search(){
        mSearchEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //判断是否是“回车键”
                if(keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    if(manager.isActive()) {

                        // The keyboard is hidden only while the input method is active for this
                        // window.
                        manager.hideSoftInputFromWindow(mSearchEditText.getApplicationWindowToken(), 0);
                    }
                    // Clearing the flag makes the reload replace the list instead of appending to
                    // it.
                    mLoadMoreFlag=false;
                    onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);

                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // it normally.
                return false;
            }
        });
    }
    //初始化
    private void init(){
        initEditToolbar();
        //输入法管理类
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //搜索
        search();
        //刷新控件
        initRefreshLayout();
        //获取试卷列表
        getPaperList();

        examListAdapter = new ExamListAdapter(MyExamActivity.this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(examListAdapter);
        // A tapped paper is passed whole as an extra; the check flag is false because this screen
        // is not a check operation.
        examListAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<ExamModel>() {
            @Override
            public void onItemClick(int position, ExamModel model) {
                //传递试卷
                Intent intent = new Intent(MyExamActivity.this,ExaminationActivity.class);
                intent.putExtra("examModel",model);
                //是否是核查操作
                intent.putExtra("check",false);
                startActivity(intent);
            }
        });

        // Tapping the toolbar's text view ends up in onClick, which opens the industry picker.
        mEditTextView.setOnClickListener(this);
    }
    private void queryIndustryComboBox(){
        // The industry tree is requested with an empty body; its response fills the picker lists
        // through initChooseDate.
        CommonRequest request = new CommonRequest("http://exam-portal.example/trainweb-service/app/queryIndustryComboBox", HttpWhat.HTTP_POST_QUERYINDUSTRYCOMNOBOX.getValue(), RequestMethod.POST);
        Gson gson= new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        String test = "";
        addRequest(request,test);
    }
    private void getPaperList(){
        CommonRequest request = new CommonRequest("http://exam-portal.example/trainweb-service/appExam/queryPaperList", HttpWhat.HTTP_POST_QUERYPAPERLIST.getValue(), RequestMethod.POST);
        //传递参数
        Map<String,Object> mapStr = new HashMap<>();
        // Trimming means a search made only of spaces sends no paperName and so does not filter.
        String paperName = mSearchEditText.getText().toString().trim();
        if(!TextUtils.isEmpty(paperName))
            mapStr.put("paperName",paperName);
        //业务类型和具体业务
        if(!TextUtils.isEmpty(subject))
            mapStr.put("subject",subject);
        if(!TextUtils.isEmpty(industry))
            mapStr.put("industry",industry);
        // Page number and size are always sent, even when no filters are set.
        mapStr.put("pageNo",mPageNo);
        mapStr.put("pageSize",mPageSize);

        Gson gson= new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // With filters set and mPageNo 2, the body carries paperName, subject, industry, pageNo 2
        // and pageSize 8 as one JSON object.
        String test = gson.toJson(mapStr);
        addRequest(request,test);
    }
    private void initRefreshLayout(){
        // With this activity as delegate, pulling down calls onBGARefreshLayoutBeginRefreshing and
        // reaching the end calls onBGARefreshLayoutBeginLoadingMore.
        mBGARefreshLayout.setDelegate(this);
        BGANormalRefreshViewHolder bgaNormalRefreshViewHolder=new BGANormalRefreshViewHolder(this,true);
        mBGARefreshLayout.setRefreshViewHolder(bgaNormalRefreshViewHolder);
        bgaNormalRefreshViewHolder.setLoadingMoreText("加载中");
        bgaNormalRefreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.toolbar_common_editTextView:
                // The picker opens only once industries have loaded; otherwise the tap starts the
                // industry request again, and the next tap opens the picker.
                if(industryModels!=null&&industryModels.size()>0){
                    try {
                        showSingleOptionsPicker();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else{
                    //尝试再次获取行业
                    queryIndustryComboBox();
                }
                break;
            default:
                break;

        }
    }
    //单选下拉
    private void showSingleOptionsPicker(){
        SingleOptionsPicker builder = new SingleOptionsPicker(this, select1, select2, select3, options1Items, options2Items, null, new SingleOptionsPicker.OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                select1 = option1;
                select2 = option2;
                // Position 0 is the placeholder entry, so choosing it clears both filters.
                if(option1==0){
                    subject="";
                    industry = "";
                }else{
                    // For option1 = 2 and option2 = 0, subject comes from industryModels[1] and
                    // industry from industryChildrenModels[1][0], because of the one-place
                    // placeholder offset.
                    subject = industryModels.get(option1-1).getValue();
                    industry = industryChildrenModels.get(option1-1).get(option2).getValue();
                }

                //重置分页参数及数据
                mLoadMoreFlag=false;
                onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
            }

        },new SingleOptionsPicker.CacleOnclickListener(){

            @Override
            public void cancle() {
                // Cancelling clears the filter as well and reloads page 1 unfiltered.
                subject="";
                industry = "";
                //重置分页参数及数据
                mLoadMoreFlag=false;
                onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
            }
        });
        builder.show();
    }

    /**
     * 请求成功后进行回调
     */
    @Override
    protected void onRequestSucceed(int what, String result) {
        try {
            // Responses are routed by request id; ids not handled here go to the base class.
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_QUERYPAPERLIST:
                    try {
                        ResponseExamModel model = JSON.parseObject(result, ResponseExamModel.class);
                        // When success is false, a notice dialog is shown and the rows already on
                        // screen stay as they are.
                        if (model.getSuccess()) {
                            mDatasTotal = model.getTotal();
                            examModels = model.getList();
                            if(mLoadMoreFlag){
                                loadMoreData(examModels);
                            }else{
                                loadData(examModels);
                            }
                        }else{
                            PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", "未查到数据！", "确定");
                            promptConfirmSingleDialog.show();
                            promptConfirmSingleDialog.setOkOnClickListener(v -> {
                                //点击反馈
                                promptConfirmSingleDialog.close();
                            });
                        }
                        // Both spinners are stopped whether this was a refresh or a load-more, so
                        // neither stays stuck on screen.
                        if (mBGARefreshLayout != null) {
                            mBGARefreshLayout.endLoadingMore();
                            mBGARefreshLayout.endRefreshing();
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        // A parse or binding failure still stops the spinners, so the list can be
                        // refreshed again.
                        if (mBGARefreshLayout != null) {
                            mBGARefreshLayout.endLoadingMore();
                            mBGARefreshLayout.endRefreshing();
                        }
                    }
                    break;
                case HTTP_POST_QUERYINDUSTRYCOMNOBOX:
                    ResponseIndustryComboBoxModel model1 = JSON.parseObject(result, ResponseIndustryComboBoxModel.class);
                    if(model1.getSuccess()){
                        industryModels =  model1.getList();
                        // The picker lists are rebuilt from the new industry data each time the
                        // request succeeds.
                        initChooseDate();
                    }else{
                        PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(this, "提示", model1.getMsg(), "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> {
                            //点击反馈
                            promptConfirmSingleDialog.close();
                        });
                    }
                    break;

                default:
                    super.onRequestSucceed(what, result);
            }
        } catch (JsonSyntaxException | JSONException ex) {
            ex.printStackTrace();
        }
    }
    //样式初始化-行业
    private void initChooseDate(){
        //行业选择数据
        industryChildrenModels = new ArrayList<>();
        // The lists are cleared first so that repeated industry loads do not pile up duplicate
        // entries.
        options1Items.clear();
        options2Items.clear();
        options1Items.add("请选择");
        ArrayList<String> list0 = new ArrayList<>();
        ArrayList<IndustryChildrenModel> list1 = new ArrayList<>();
        list0.add("请选择");
        options2Items.add(list0);
        // Each industry adds its label to the first level and a list of its children's labels to
        // the second, keeping both lists in the same order.
        for(int i = 0; i< industryModels.size(); i++ ){
            //二级全部数据
            ArrayList<String> childList = new ArrayList<>();
            // industryChildrenModels gets no placeholder, so its index i matches picker position
            // i+1.
            industryChildrenModels.add(industryModels.get(i).getChildren());
            for(int j=0;j<industryModels.get(i).getChildren().size();j++){
                childList.add(industryModels.get(i).getChildren().get(j).getLabel());
            }
            options1Items.add(industryModels.get(i).getLabel());
            options2Items.add(childList);
        }
    }
    /**
     * 加载更多数据
     * @param mExamModels
     */
    void loadMoreData(List<ExamModel> mExamModels){
        // A non-empty page is appended. Otherwise the rows already shown are kept.
        if(mExamModels!=null&&mExamModels.size()>0){
            examModels = examListAdapter.appentToList(mExamModels);
        }
    }

    /**
     * 加载首次数据
     * @param mExamModels
     */
    private void loadData(List<ExamModel> mExamModels) {
        // First-page results replace whatever rows the adapter was holding.
        examListAdapter.changeList(mExamModels);
    }


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //重置分页
        mPageNo=1;
        mLoadMoreFlag=false;
        //试卷列表
        getPaperList();

    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        //计算页码
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal= mDatasTotal / mPageSize + 1;

        } else {
            mPageTotal= mDatasTotal / mPageSize;
        }
        // A further page is requested only while pages remain; for 17 papers, loading stops after
        // page 3.
        if(mPageTotal>mPageNo){

            mPageNo+=1;
            mLoadMoreFlag=true;
            getPaperList();

            // Returning true tells the layout a load is under way; the success handler ends it
            // later.
            return  true;
        }else{
            // With no pages left, the footer is closed at once and a short message is shown.
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this,"已无更多数据",Toast.LENGTH_SHORT).show();
        }

        return false;
    }

    public void initEditToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_editToolbar);
        if(toolbar!=null){
            //标题
            mTitleView = (TextView) toolbar.findViewById(R.id.toolbar_common_edit_titleTextView);
            mBackLinearLayout = (LinearLayout) toolbar.findViewById(R.id.toolbar_common_edit_backLinearLayout);
            mTitleBackButton = (Button) toolbar.findViewById(R.id.toolbar_common_edit_titleBackButton);
            mEditTextView = (TextView) toolbar.findViewById(R.id.toolbar_common_editTextView);
            if (mTitleView != null)
                mTitleView.setText(getTitle());
            mEditTextView.setText("行业类型");
            //设置标题栏
            if (getSupportActionBar() == null) {
                setSupportActionBar(toolbar);
                mActionBar = getSupportActionBar();
                mActionBar.setDisplayShowTitleEnabled(false);
            } else {
                mActionBar = getSupportActionBar();
            }

            //设置返回按钮
            mBackLinearLayout.setOnClickListener(v -> onBackPressed());
            mTitleBackButton.setOnClickListener(v -> onBackPressed());
            //键盘弹出时调整布局
            ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();
        }
    }
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource for this screen; the bound views below are looked up in it.
        return R.layout.activity_my_exam;
    }


}
