/*
 * Shows a paged list of sign records that can be filtered by an industry and then a work type,
 * with pull-to-refresh and load-more. Every server call goes through addRequest and comes back in
 * onRequestSucceed, which branches on the HttpWhat code. Industry and work-type lists open a
 * single-choice picker. A sign-list page either replaces or extends the adapter's rows, depending
 * on mLoadMoreFlag. The selected codes, mPageNo and mLoadMoreFlag are shared state: the pickers
 * and the toolbar icon change the filters, then call onBGARefreshLayoutBeginRefreshing, which
 * resets to page 1 before querySignList reads them.
 */
package train.sr.android.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.gyf.barlibrary.ImmersionBar;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.SignModelAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.IndustryModel;
import train.sr.android.Model.ResponseIndustryModel;
import train.sr.android.Model.ResponseSignModel;
import train.sr.android.Model.ResponseWorkTypeModel;
import train.sr.android.Model.SignModel;
import train.sr.android.Model.WorkTypeModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;
import train.sr.android.Utils.ToastUtils;
import train.sr.android.View.SingleOptionsPicker;

/**
 * 签到列表页面
 */
public class DoSignActivity extends TrainCommonActivity implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {

    @BindView(R.id.activity_do_sign_industryTextView)
    TextView mIndustryTextView;
    @BindView(R.id.activity_do_sign_workTypeTextView)
    TextView mWorkTypeTextView;
    @BindView(R.id.activity_do_sign_recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in init; it holds the rows on screen, which loadData replaces and loadMoreData
     * extends.
     */
    SignModelAdapter mSignModeAdapter;
    @BindView(R.id.activity_do_sign_BGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    /**
     * Holds the last page received, or after a load-more the list the adapter returns; the
     * industry picker clears it to empty the visible list.
     */
    List<SignModel> mSignModelList = new ArrayList<>();

    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout mNodateRelativeLayout;
    ImageView mTitlImageView;
    /**
     * Sent as the workType and industry filters; both are null until a picker sets them and become
     * empty strings after the toolbar icon resets them.
     */
    String mSelectWorkTypeCode;
    String mSelectIndustryCode;
    /**
     * Total row count from the last successful sign-list response, read only when working out the
     * page count for load-more.
     */
    int mDatasTotal;
    /**
     * 1-based page that querySignList asks for; refreshing resets it to 1 and load-more increments
     * it before querying.
     */
    int mPageNo = 1;
    int mPageSize = 8;
    int mPageTotal;
    /**
     * True while the pending sign-list request is a load-more, so its response is appended instead
     * of replacing the list.
     */
    boolean mLoadMoreFlag = false;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Supplies the layout resource for this screen.
        return R.layout.activity_do_sign;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Lets the base class set up first, then wires the views and fires the first page query.
        super.initData(savedInstanceState);
        init();
    }

    @Override
    public void onClick(View view) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        switch (view.getId()) {
            // Highlights the industry tab and dims the work-type tab, then requests the industry
            // list; the picker opens only when the response reaches onRequestSucceed.
            case R.id.activity_do_sign_industryTextView:
                mIndustryTextView.setBackground(getResources().getDrawable(R.drawable.button_back_blue_radius_t_to_d));
                mWorkTypeTextView.setBackground(null);
                mIndustryTextView.setTextColor(getResources().getColor(R.color.white));
                mWorkTypeTextView.setTextColor(getResources().getColor(R.color.colorSix));
                mIndustryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
                mWorkTypeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow1, 0);
                CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appTool/queryIndustryList", HttpWhat.HTTP_POST_QUERYINDUSTRYLIST.getValue(), RequestMethod.POST);
                addRequest(request, "");
                break;
            case R.id.activity_do_sign_workTypeTextView:
                queryWorkType();
                break;
            // The toolbar icon clears both filters, restores the default tab labels and reloads
            // from page 1 with no filter.
            case R.id.toolbar_common_icoImg:
                mSelectIndustryCode = "";
                mSelectWorkTypeCode = "";
                mIndustryTextView.setText("行业科目");
                mWorkTypeTextView.setText("选择工种");
                // 重置筛选后从第一页重新加载
                onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
                break;
        }
    }

    /**
     * Highlights the work-type tab, then requests the work types of the selected industry with a
     * JSON body like {"industry": code}. If no industry code is set (null or empty), it only shows
     * a toast and sends nothing.
     */
    private void queryWorkType() {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        mWorkTypeTextView.setBackground(getResources().getDrawable(R.drawable.button_back_blue_radius_t_to_d));
        mIndustryTextView.setBackground(null);
        mWorkTypeTextView.setTextColor(getResources().getColor(R.color.white));
        mIndustryTextView.setTextColor(getResources().getColor(R.color.colorSix));
        mWorkTypeTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow, 0);
        mIndustryTextView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrow1, 0);
        if (TextUtils.isEmpty(mSelectIndustryCode)) {
            ToastUtils.show(DoSignActivity.this, "请先选择行业！");
        } else {
            Map paraMap = new HashMap();
            paraMap.put("industry", mSelectIndustryCode);
            String paraJson = gson.toJson(paraMap);
            CommonRequest mRequest = new CommonRequest("http://train.example/trainweb-service/appTool/queryWorkTypeList", HttpWhat.HTTP_POST_QUERYIWOEKTYPELIST.getValue(), RequestMethod.POST);
            addRequest(mRequest, paraJson);
        }
    }

    private void init() {
        initEditToolbar();
        initRefreshLayout();
        // Order matters: the toolbar, refresh layout and adapter are all wired before
        // querySignList, so the first response has an adapter to fill.
        LinearLayoutManager llm = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(llm);
        mSignModeAdapter = new SignModelAdapter(this);
        mSignModeAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<SignModel>() {
            @Override
            public void onItemClick(int position, SignModel itemData) {
                // FastClickUtil keeps rapid repeated taps from opening the detail screen more than
                // once.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(DoSignActivity.this, SignInfoActivity.class);
                    intent.putExtra("signInfo", itemData);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mSignModeAdapter);

        mIndustryTextView.setOnClickListener(this);
        mWorkTypeTextView.setOnClickListener(this);

        querySignList();
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Parses each response with Gson and dispatches on the request code. Parse and other
        // failures are caught and only printed, and unknown codes fall through to the base class.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        HttpWhat httpWhat = HttpWhat.valueOf(what);
        switch (httpWhat) {
            case HTTP_POST_QUERYINDUSTRYLIST:
                try {
                    ResponseIndustryModel responseIndustryModel = gson.fromJson(response, ResponseIndustryModel.class);
                    List<IndustryModel> comboList = responseIndustryModel.getList();
                    openIndustryPicker(DoSignActivity.this, comboList, mIndustryTextView);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_QUERYIWOEKTYPELIST:
                try {
                    ResponseWorkTypeModel responseWorkTypeModel = gson.fromJson(response, ResponseWorkTypeModel.class);
                    List<WorkTypeModel> comboList = responseWorkTypeModel.getList();
                    openWoekTypePicker(DoSignActivity.this, comboList, mWorkTypeTextView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HTTP_POST_QUERYISIGNLIST:
                try {
                    ResponseSignModel responseSignModel = gson.fromJson(response, ResponseSignModel.class);
                    // On success the page and total are stored before mLoadMoreFlag decides
                    // between append and replace.
                    if (responseSignModel.getSuccess()) {
                        mSignModelList = responseSignModel.getList();
                        mDatasTotal = responseSignModel.getTotal();
                        if (mLoadMoreFlag) {
                            loadMoreData(mSignModelList);
                        } else {
                            loadData(mSignModelList);
                        }
                    } else {
                        // A failed query leaves the current rows untouched and shows a one-button
                        // dialog that closes on OK.
                        final PromptConfirmSingleDialog promptConfirmSingleDialog = new PromptConfirmSingleDialog(DoSignActivity.this, "提示", "未查到数据！", "确定");
                        promptConfirmSingleDialog.show();
                        promptConfirmSingleDialog.setOkOnClickListener(v -> promptConfirmSingleDialog.close());
                    }
                    // Both indicators are ended whichever kind of request this was, so no spinner
                    // keeps running; the catch block does the same for parse errors.
                    mBGARefreshLayout.endLoadingMore();
                    mBGARefreshLayout.endRefreshing();
                } catch (Exception e) {
                    e.printStackTrace();
                    mBGARefreshLayout.endLoadingMore();
                    mBGARefreshLayout.endRefreshing();
                }
                break;
            default:
                super.onRequestSucceed(what, response);
                break;
        }
    }

    /**
     * 查询签到列表
     */
    private void querySignList() {
        // Sends the current filters and paging as one JSON body; for example, the second load-more
        // page sends pageNo 2 and pageSize 8.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Map paraMap = new HashMap();
        paraMap.put("industry", mSelectIndustryCode);
        paraMap.put("workType", mSelectWorkTypeCode);
        paraMap.put("pageNo", mPageNo);
        paraMap.put("pageSize", mPageSize);
        String paraJson = gson.toJson(paraMap);
        CommonRequest mRequest = new CommonRequest("http://train.example/trainweb-service/appTool/querySignList", HttpWhat.HTTP_POST_QUERYISIGNLIST.getValue(), RequestMethod.POST);
        addRequest(mRequest, paraJson);
    }

    /**
     * 初始化行业picker
     */
    public void openIndustryPicker(Activity context, final List<IndustryModel> comboDataList, final TextView view) {
        // The picker lists the display values, with the current label as its starting text. The
        // chosen index maps back to comboDataList by position, so nameList must keep the same
        // order.
        String oriStr = view.getText().toString();
        final List<String> nameList = new ArrayList<>();
        for (IndustryModel result : comboDataList) {
            nameList.add(result.getValue());
        }
        SingleOptionsPicker singleOptionsPicker = new SingleOptionsPicker(context, oriStr, nameList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = nameList.get(options1);
                view.setText(tx);
                // Choosing an industry stores its key, clears the work-type filter and label, and
                // empties the visible list. It then requests the work types for the new industry
                // right away.
                mSelectIndustryCode = comboDataList.get(options1).getKey();
                mSelectWorkTypeCode = "";
                mWorkTypeTextView.setText("选择工种");
                mSignModelList.clear();
                mSignModeAdapter.changeList(mSignModelList);

                Log.e("mSelectIndustryCode:=>", mSelectIndustryCode);
                queryWorkType();
            }
        });
        singleOptionsPicker.show();
    }

    /**
     * Counterpart of openIndustryPicker for work types: the choice stores the work-type key and
     * reloads the sign list from page 1 with both filters.
     */
    public void openWoekTypePicker(Activity context, final List<WorkTypeModel> comboDataList, final TextView view) {
        String oriStr = view.getText().toString();
        final List<String> nameList = new ArrayList<>();
        for (WorkTypeModel result : comboDataList) {
            nameList.add(result.getValue());
        }
        SingleOptionsPicker inspectionTypePicker = new SingleOptionsPicker(context, oriStr, nameList, new SingleOptionsPicker.OnPickerOptionsClickListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = nameList.get(options1);
                view.setText(tx);
                mSelectWorkTypeCode = comboDataList.get(options1).getKey();
                Log.e("mSelectWorkTypeCode:=>", mSelectWorkTypeCode);
                onBGARefreshLayoutBeginRefreshing(mBGARefreshLayout);
            }
        });
        inspectionTypePicker.show();
    }

    /**
     * 初始化refreshLayout
     */
    void initRefreshLayout() {
        // With the activity as delegate, pull-down and pull-up call the two onBGARefreshLayout
        // methods below.
        mBGARefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        mLoadMoreFlag = false;
        querySignList();
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = (mDatasTotal / mPageSize) + 1;
        } else {
            mPageTotal = (mDatasTotal / mPageSize);
        }
        if (mPageTotal > mPageNo) {
            mPageNo += 1;
            mLoadMoreFlag = true;
            querySignList();
            return true;
        } else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(DoSignActivity.this, "已无更多数据", Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    /**
     * Appends a non-empty page to the adapter; a null or empty page changes nothing.
     */
    void loadMoreData(List<SignModel> list) {
        if (list != null && list.size() > 0) {
            mSignModelList = mSignModeAdapter.appentToList(list);
        }
    }

    /**
     * A non-empty page replaces the adapter rows and shows the list. An empty page hides the
     * refresh layout and shows the empty view instead.
     */
    private void loadData(List<SignModel> list) {
        try {
            if (list.size() > 0) {
                mSignModeAdapter.changeList(list);
                mBGARefreshLayout.setVisibility(View.VISIBLE);
                mNodateRelativeLayout.setVisibility(View.GONE);
            } else {
                mBGARefreshLayout.setVisibility(View.GONE);
                mNodateRelativeLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the toolbar's title, back controls and icon, and installs the toolbar as the action
     * bar only if none is set yet. Both back controls go to onBackPressed and the icon to onClick.
     * It returns early if the layout has no toolbar.
     */
    public void initEditToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar_editToolbar);
        if (toolbar == null) return;
        mTitleView = toolbar.findViewById(R.id.toolbar_common_edit_titleTextView);
        mBackLinearLayout = toolbar.findViewById(R.id.toolbar_common_edit_backLinearLayout);
        mTitleBackButton = toolbar.findViewById(R.id.toolbar_common_edit_titleBackButton);
        mTitlImageView = toolbar.findViewById(R.id.toolbar_common_icoImg);
        if (mTitleView != null)
            mTitleView.setText(getTitle());
        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
            mActionBar = getSupportActionBar();
            mActionBar.setDisplayShowTitleEnabled(false);
        } else {
            mActionBar = getSupportActionBar();
        }
        mBackLinearLayout.setOnClickListener(v -> onBackPressed());
        mTitleBackButton.setOnClickListener(v -> onBackPressed());
        mTitlImageView.setOnClickListener(this);
        // ImmersionBar is set to resize the window when the soft keyboard opens.
        ImmersionBar.with(this).keyboardEnable(true).keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE).init();//软键盘
    }
}
