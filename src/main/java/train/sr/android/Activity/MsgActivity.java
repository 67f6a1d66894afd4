/*
 * Shows the logged-in user's messages in a paged RecyclerView, with pull-to-refresh and load-more
 * through BGARefreshLayout. Every page comes from queryMsg, which posts the stored userId with
 * pageNo and pageSize. onRequestSucceed parses the reply with Gson, records the total count, and
 * either replaces the list (refresh, mLoadMoreFlag false) or appends to it (load more). A refresh
 * resets to page 1, while load-more works out the page count from mDatasTotal and asks for the
 * next page only if one remains. Tapping an item opens MsgInfoActivity with that MsgModel as an
 * extra.
 */
package train.sr.android.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.bridatix.commonlib.Other.CommonRequest;
import com.bridatix.commonlib.Util.CommonSharedPreferencesUtil;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Adapter.MsgAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonActivity;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Dialog.PromptConfirmSingleDialog;
import train.sr.android.Model.MsgModel;
import train.sr.android.Model.ResponseMsgModel;
import train.sr.android.Model.UserModel;
import train.sr.android.R;
import com.lorvinix.util.FastClickUtil;

/**
 * Acts as its own refresh delegate, registered in initRefreshLayout.
 */
public class MsgActivity extends TrainCommonActivity implements BGARefreshLayout.BGARefreshLayoutDelegate {


    /*************************************************************************************************
     ***** 变量定义                                                                             ***
     *************************************************************************************************/
    @BindView(R.id.activity_msg_RecyclerView)
    RecyclerView mRecyclerView;                                     //消息列表

    @BindView(R.id.activity_msg_BGARefreshLayout)
    BGARefreshLayout mBGARefreshLayout;                              //下拉刷新控件

    @BindView(R.id.null_viewRelativeLayout)
    RelativeLayout mNodateRelativeLayout;                            //暂无数据

    MsgAdapter mMsgAdapter;                                             //消息列表适配器

    /**
     * Holds the page last received or, after a load-more, the list returned by appentToList.
     */
    List<MsgModel> mMsgList;                                        //消息列表数据

    /**
     * 1-based page index: reset to 1 on refresh, incremented before a load-more request, and
     * stepped back if that reply fails to parse.
     */
    int mPageNo = 1;                                                    //查询页
    /**
     * Also used to turn mDatasTotal into a page count.
     */
    int mPageSize = 8;                                                  //查询数目
    /**
     * Total from the last successful reply; it stays 0 until one arrives, which makes the page
     * count 0 and blocks load-more.
     */
    int mDatasTotal;                                                    //数据总数
    int mPageTotal;                                                     //页总数
    /**
     * True while the outstanding request is a load-more, which tells onRequestSucceed to append
     * instead of replace.
     */
    boolean mLoadMoreFlag = false;

    /*************************************************************************************************
     ***** 系统函数重写                                                                         ***
     *************************************************************************************************/

    //初始化所需内容
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        init();
        initRefreshLayout();
    }

    /**
     * resume中设置，初始化数据
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Puts the layout into its refreshing state each time the screen comes back, for example
        // after MsgInfoActivity closes, so the delegate reloads page 1.
        mBGARefreshLayout.beginRefreshing();
        //查询消息列表
    }

    /*************************************************************************************************
     ***** 成员函数重写                                                                         ***
     *************************************************************************************************/

    /**
     * 初始化
     */
    private void init() {
        LinearLayoutManager manage = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manage);
        mMsgAdapter = new MsgAdapter(this);
        mMsgAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<MsgModel>() {
            /**
             * 消息适配器点击事件回调
             * @param position
             * @param model
             */
            @Override
            public void onItemClick(int position, MsgModel model) {
                // Opens the detail screen only when isFastClick reports false, so repeated quick
                // taps do not start several detail screens.
                if (!FastClickUtil.isFastClick()) {
                    Intent intent = new Intent(MsgActivity.this, MsgInfoActivity.class);
                    // MsgModel has to be Serializable or Parcelable for this putExtra overload to
                    // compile.
                    intent.putExtra("msgModel", model);
                    startActivity(intent);
                }
            }
        });
        mRecyclerView.setAdapter(mMsgAdapter);
        //网络查询 用户消息列表
        queryMsg(mPageSize, mPageNo);
    }

    /**
     * 初始化下拉刷新控件
     */
    void initRefreshLayout() {
        // Must be set before onResume's beginRefreshing, so that the refresh reaches
        // onBGARefreshLayoutBeginRefreshing.
        mBGARefreshLayout.setDelegate(this);

        // 为BGARefreshLayout 设置自定义的下拉刷新和加载更多的视图,根据自己需求从第三方选择或自定义
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(this, true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        // 设置正在加载更多时的背景
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    /*************************************************************************************************
     ***** 网络相关   请求                                                                       ***
     *************************************************************************************************/

    /**
     * 查询用户消息列表
     */
    private void queryMsg(int limit, int page) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        UserModel user = (UserModel) CommonSharedPreferencesUtil.getObject(getApplicationContext(), "user");
        Map<String, Object> jsonMap = new HashMap<>();
        // The body carries userId, pageNo and pageSize; for example pageNo 2 with pageSize 8 asks
        // for items 9 to 16.
        jsonMap.put("userId", user.getUserId());
        jsonMap.put("pageNo", page);
        jsonMap.put("pageSize", limit);
        String json = gson.toJson(jsonMap);
        CommonRequest request = new CommonRequest("http://train-service.example/trainweb-service/appUser/queryMsgList",
                HttpWhat.HTTP_POST_QUERYMSGLIST.getValue(),
                RequestMethod.POST);
        // The reply arrives in onRequestSucceed under HTTP_POST_QUERYMSGLIST.
        addRequest(request, json);
    }

    /**
     * 加载更多消息列表
     *
     * @param list
     */
    void loadMoreData(List<MsgModel> list) {
        // A null or empty page leaves the adapter untouched.
        if (list != null && list.size() > 0) {
            mMsgList = mMsgAdapter.appentToList(list);
        }

    }

    /**
     * 加载消息列表
     *
     * @param list 消息列表
     */
    private void loadData(List<MsgModel> list) {
        try {
            // A non-empty first page replaces the whole adapter list and shows the refresh layout;
            // an empty or null one hides it and shows the no-data view instead.
            if (list != null && list.size() > 0) {
                mMsgAdapter.changeList(list);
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

    /*************************************************************************************************
     ***** 其他   回调                                                                          ***
     *************************************************************************************************/


    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts at page 1 in replace mode, whatever page was reached before.
        mPageNo = 1;
        mLoadMoreFlag = false;
        queryMsg(mPageSize, mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Ceiling division: 17 messages at 8 per page give 17/8+1 = 3 pages, 16 give exactly 2,
        // and 0 give 0.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {
            mPageTotal = mDatasTotal / mPageSize;
        }
        // With mPageNo 2 and 3 pages, page 3 is requested; at page 3 the footer is closed and a
        // no-more-data toast is shown. Returning true keeps the loading footer showing until
        // onRequestSucceed ends it.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            queryMsg(mPageSize, mPageNo);
            return true;
        } else {
            mBGARefreshLayout.endLoadingMore();
            Toast.makeText(this, "已无更多数据", Toast.LENGTH_SHORT).show();
            return false;
        }

    }

    /**
     * 网络请求回调
     *
     * @param what 用户判断请求
     * @param data 返回的json
     */
    @Override
    protected void onRequestSucceed(int what, String data) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_QUERYMSGLIST:            //查询消息列表
                try {
                    ResponseMsgModel model = gson.fromJson(data, ResponseMsgModel.class);
                    // On success both the total and the list are taken from the reply; on failure
                    // the server message is shown in a single-button dialog and the list stays as
                    // it was.
                    if (model.getSuccess()) {
                        mDatasTotal = model.getTotal();
                        mMsgList = model.getList();
                        // A null or empty page appends nothing; on a refresh it shows the no-data view.
                        if (mMsgList != null && mMsgList.size() > 0 || !mLoadMoreFlag) {
                            if (mLoadMoreFlag) {
                                loadMoreData(mMsgList);
                            } else {
                                //加载数据
                                loadData(mMsgList);
                            }
                        }
                    } else {
                        PromptConfirmSingleDialog dialog = new PromptConfirmSingleDialog(MsgActivity.this, "提示", model.getMsg(), "确定");
                        dialog.show();
                        // The OK button only closes the dialog.
                        dialog.setOkOnClickListener(v -> {
                            dialog.close();
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed load-more steps mPageNo back, for example from 3 to 2, so the next
                    // load-more asks for page 3 again.
                    if (mLoadMoreFlag) {
                        mPageNo--;
                    }
                } finally {
                    // The loading indicators are stopped after every response, including one that fails to parse.
                    mBGARefreshLayout.endLoadingMore();
                    mBGARefreshLayout.endRefreshing();
                }
                break;
            default:
                // Other request codes go to the base class handler.
                super.onRequestSucceed(what, data);
        }
    }

}
