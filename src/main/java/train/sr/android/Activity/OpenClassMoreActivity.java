/*
 * Shows a paged, pull-to-refresh list of open classes of one kind, chosen by the "openType" intent
 * extra ("10" or "20"), which also picks the title and banner. Each resume and each pull-down
 * resets to page 1 and calls reqGetFineClass, which clears the adapter and posts the query.
 * onRequestSucceed then replaces the list, or appends to it when a load-more gesture has set
 * mLoadMoreFlag. mPageNo, mLoadMoreFlag and mDatasTotal carry the paging state from a request to
 * its response. Tapping a row posts an encrypted view record and opens the player; type "20"
 * requires login first.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.AESUtil;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import train.sr.android.Adapter.OpenClassMoreAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.OpenClassListResponse;
import train.sr.android.Model.OpenClasstModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import train.sr.android.Util.Utils;
import com.lorvinix.util.FastClickUtil;

/**
 * 更多公开课查看页
 */
public class OpenClassMoreActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /************************************************* view binding begin **/

    @BindView(R.id.activity_openClass_more_BGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;
    @BindView(R.id.activity_openClass_more_RecyclerView)
    RecyclerView mRecyclerView;
    //无数据层布局
    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout mNodateRelativeLayout;
    @BindView(R.id.toolbar_common_titleTextView)
    TextView mtitleBarTextView;

    @BindView(R.id.activity_openClass_more_banner)
    ImageView mBannerImageView;

    /************************************************* view binding end **/

    private static final String TAG = "OpenClassMoreActivity";

    OpenClassMoreAdapter mClassAdapter;
    /**
     * Holds the last page returned by the server, or, after a load-more, whatever the adapter's
     * append call returns.
     */
    List<OpenClasstModel> mClassModelList;
    /**
     * 数据总量
     */
    int mDatasTotal;
    /**
     * 页面总数
     */
    int mPageTotal;
    /**
     * 当前页面
     */
    int mPageNo = 1;

    /**
     * The raw "openType" extra. It is sent unchanged as the query's openType and compared with
     * "10" and "20" to pick the title, banner and login rule. Any other value leaves the title and
     * banner unset.
     */
    String mOpenType;

    int mPageSize = 8;

    /**
     * True only while a load-more request is outstanding. It stops reqGetFineClass from clearing
     * the adapter and makes the response append rather than replace. Resume and pull-down reset it
     * to false.
     */
    boolean mLoadMoreFlag = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        init();
        initRefreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Coming back to the screen always reloads from the first page, which drops any pages
        // added by load-more.
        mPageNo = 1;
        mLoadMoreFlag = false;
        reqGetFineClass(mOpenType, mPageSize, mPageNo);
    }

    private void init() {
        mOpenType = this.getIntent().getStringExtra("openType");
        // The comparisons put the constant first, so a missing extra (null) simply matches neither
        // branch.
        if ("10".equals(mOpenType)) {
            setTitle("公开知识");
            mBannerImageView.setImageDrawable(getResources().getDrawable(R.mipmap.banner_open));
        } else if ("20".equals(mOpenType)) {
            setTitle("精品课程");
            mBannerImageView.setImageDrawable(getResources().getDrawable(R.mipmap.banner_fine));
        }

        //设置LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);

        mClassAdapter = new OpenClassMoreAdapter(this);
        mRecyclerView.setAdapter(mClassAdapter);
        mClassAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<OpenClasstModel>() {
            @Override
            public void onItemClick(int position, OpenClasstModel model) {
                // Taps that FastClickUtil reports as too quick are ignored entirely, including the
                // view record.
                if (!FastClickUtil.isFastClick()) {
                    // The view record is posted before the type check, so it is sent even when
                    // type "20" then sends a logged-out user to login.
                    addView(model);
                    if ("10".equals(mOpenType)) {
                        Intent intent = new Intent(OpenClassMoreActivity.this, AliyunPlayerOpenClassActivity.class);
                        intent.putExtra("openClasstModel", model);
                        intent.putExtra("offline", false);
                        startActivity(intent);
                    } else if ("20".equals(mOpenType)) {
                        // Type "20" classes need Config.isLogin; type "10" opens the player with
                        // no login check.
                        if (Config.isLogin) {
                            Intent intent = new Intent(OpenClassMoreActivity.this, AliyunPlayerOpenClassActivity.class);
                            intent.putExtra("openClasstModel", model);
                            intent.putExtra("offline", false);
                            startActivity(intent);
                        } else {
                            Utils.gotoLogin(OpenClassMoreActivity.this);
                        }
                    }
                }
            }
        });
    }

    /**
     * Records a view of the class's kpointId for the stored user, or for user "0" when no user is
     * stored. The map becomes JSON, is encrypted with AESUtil and is posted as the body. The call
     * is enqueued, so this method returns at once, and the result is only logged on OkHttp's
     * background thread.
     */
    private void addView(OpenClasstModel model) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        Map<String, Object> pramMap = new HashMap<>();
        UserModel userModel = (UserModel) CommonSharedPreferencesUtil.getObject(this, "user");
        if (userModel == null) {
            pramMap.put("userId", "0");
        } else {
            pramMap.put("userId", userModel.getUserId());
        }

        pramMap.put("kpointId", model.getKpointId());
        String addViewString = gson.toJson(pramMap);
        OkHttpClient client = new OkHttpClient();
        addViewString = AESUtil.encrypt(addViewString);
        RequestBody body = RequestBody.create
                (MediaType.parse("application/json; charset=utf-8")
                        , addViewString);
        Request request = new Request.Builder().url("http://api.training-platform.example/trainweb-service/appCourse/addView").post(body).build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "增加观看记录成功");
                e.printStackTrace();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.body() != null) {
                    Log.e(TAG, "增加观看记录成功");
                }
                // Closing the response releases its connection; the body is checked for null but
                // never read.
                response.close();
            }
        });
    }

    /**
     * 设置下拉刷新样式
     */
    void initRefreshLayout() {
        //为当前BGARefreshLayout指定代理
        mBGARefreshLayout.setDelegate(this);
        // The second argument turns on the load-more footer, which is what calls
        // onBGARefreshLayoutBeginLoadingMore.
        BGANormalRefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        //设置下拉刷新控件的样式
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }


    void reqGetFineClass(String openType, int pageSize, int pageNo) {
        // A fresh load empties the list right away, before the response arrives. A load-more keeps
        // the rows already shown so the next page can be appended to them.
        if (null != mClassAdapter && !mLoadMoreFlag) {
            mClassAdapter.clearList();
        }
        CommonRequest trainRequest = new CommonRequest("http://api.training-platform.example/trainweb-service/appHome/queryOpenList", HttpWhat.HTTP_POST_OPENCLASS.getValue(), RequestMethod.POST);

        // The body carries openType, an always empty openArea, pageSize and the 1-based pageNo.
        // addRequest sends it, and the reply comes back through onRequestSucceed under
        // HTTP_POST_OPENCLASS.
        Map<String, Object> prammap = new HashMap<String, Object>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        prammap.put("openType", openType);
        prammap.put("openArea", "");
        prammap.put("pageSize", pageSize);
        prammap.put("pageNo", pageNo);
        String pramJsonStr = gson.toJson(prammap);
        addRequest(trainRequest, pramJsonStr);
    }


    @Override
    protected void onRequestSucceed(int what, String response) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_OPENCLASS:
                OpenClassListResponse classResponse = gson.fromJson(response, OpenClassListResponse.class);
                // Success with a non-empty list replaces or appends rows. Success with an empty
                // list shows the empty-data layout only on a fresh load, so an empty later page
                // leaves the rows already shown in place.
                if (classResponse.getSuccess()) {
                    if (null != classResponse.getList() && classResponse.getList().size() > 0) {
                        // The server total is kept so onBGARefreshLayoutBeginLoadingMore can count
                        // pages.
                        mDatasTotal = classResponse.getTotal();
                        mClassModelList = classResponse.getList();
                        if (null != mClassModelList && mClassModelList.size() > 0) {
                            if (mLoadMoreFlag) {
                                //在加载更多数据
                                loadMoreData(mClassModelList);
                            } else {
                                loadData(mClassModelList);
                            }
                        }
                    } else if (!mLoadMoreFlag) {
                        mBGARefreshLayout.setVisibility(View.GONE);
                        mNodateRelativeLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    Utils.showPromptDialog(mPromptmDialog, this, classResponse.getMsg(), "知道了");
                    mClassAdapter.notifyDataSetChanged();
                }
                // Both spinners are stopped after every reply handled here, whichever branch ran,
                // because the request may have come from either gesture.
                mBGARefreshLayout.endLoadingMore();
                mBGARefreshLayout.endRefreshing();
                break;
            default:
                super.onRequestSucceed(what, response);
        }
    }

    void loadMoreData(List<OpenClasstModel> list) {
        if (null != list && list.size() > 0) {
            mClassModelList = mClassAdapter.appentToList(list);
        }
    }

    /**
     * Swaps in the new rows and shows the list instead of the empty layout. This undoes the hiding
     * done when an earlier fresh load came back empty.
     */
    private void loadData(List<OpenClasstModel> list) {
        try {
            if (list.size() > 0) {
                mClassAdapter.changeList(list);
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

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        mLoadMoreFlag = false;
        reqGetFineClass(mOpenType, mPageSize, mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page count is the total divided by the page size, rounded up. With 17 rows and 8 per
        // page, 17 % 8 = 1, so there are 17 / 8 + 1 = 3 pages; with 16 rows, 16 % 8 = 0, so there
        // are 2. A total of 0 gives 0 pages.
        if (mDatasTotal % mPageSize > 0) {//有余数，页数就需要+1
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {
            mPageTotal = mDatasTotal / mPageSize;
        }
        // Another page exists only while the current page number is below the count. For example,
        // on page 3 of 3 the footer is closed, a toast is shown, and false tells the layout that
        // no load started.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            // The flag is set before the request so that reqGetFineClass keeps the existing rows
            // and the reply is appended.
            mLoadMoreFlag = true;
            reqGetFineClass( mOpenType,mPageSize, mPageNo);
            return true;
        } else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(OpenClassMoreActivity.this, "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_open_class_more;
    }
}
