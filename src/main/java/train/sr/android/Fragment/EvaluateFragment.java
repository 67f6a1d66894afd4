/*
 * Lists the comments for the current course page by page, with pull-to-refresh and load-more. When
 * a user is logged in, it also shows a row that opens the screen for writing a remark. Each resume
 * and each pull-down reloads page 1, and load-more asks for the next page while mDatasTotal says
 * one remains. getCommentsList builds the request from static Config values. onRequestSucceed
 * replaces or appends adapter rows according to mLoadMoreFlag, then closes both refresh
 * indicators.
 */
package train.sr.android.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGARefreshViewHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.bridatix.commonlib.Other.CommonRequest;
import com.yanzhenjie.nohttp.RequestMethod;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.Activity.CourseMyRemarkActivity;
import train.sr.android.Adapter.CourseCommentListAdapter;
import train.sr.android.Common.RecycleBaseAdapter;
import train.sr.android.Common.TrainCommonFragment;
import train.sr.android.Constant.Config;
import train.sr.android.Constant.HttpWhat;
import train.sr.android.Model.CommentModel;
import train.sr.android.Model.CommentRespDTO;
import train.sr.android.R;
import train.sr.android.Util.Utils;

public class EvaluateFragment extends TrainCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {
    /**
     * The views are found with findViewById in init rather than bound by annotation.
     */
    private RecyclerView mCommentRecyclerView;
    BGARefreshLayout mBGARefreshLayout;

    /**
     * Page state is shared between the refresh callbacks and the response handler; mPageNo is the
     * last page asked for.
     */
    int mPageNo;
    int mPageSize;
    int mPageTotal;
    /**
     * Total comment count from the latest successful response, used to compute the page count.
     */
    int mDatasTotal;
    boolean mLoadMoreFlag = false; //判断是否是加载的更多数据; true: loadmore   false : refresh

    /**
     * The latest page received, or after a load-more the list returned by appentToList.
     */
    List<CommentModel> mCommentList;

    CourseCommentListAdapter mCommentsAdapter;

    List<String> badList;

    /**
     * Pages hold 6 comments each, and numbering starts at 1.
     */
    public EvaluateFragment() {
        mPageNo = 1;
        mPageSize = 6;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflates its own layout directly and looks up views in init, without using the base
        // class's view setup.
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        init(view);
        return view;
    }

    private void init(View view) {
        mCommentRecyclerView = (RecyclerView) view.findViewById(R.id.fragment_evalueate_courseRecyclerView);
        mBGARefreshLayout = (BGARefreshLayout) view.findViewById(R.id.fragment_evalueate_BGARefreshLayout);
        mCommentsAdapter = new CourseCommentListAdapter(getContext(),false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mCommentRecyclerView.setLayoutManager(layoutManager);
        mCommentRecyclerView.setAdapter(mCommentsAdapter);
        // Tapping a comment does nothing.
        mCommentsAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<CommentModel>() {
            @Override
            public void onItemClick(int position, CommentModel item) {
            }
        });
        initRefreshLayout();

        // This row opens CourseMyRemarkActivity for a new remark (isUpdate false) on
        // Config.COURSE_ID.
        LinearLayout fragment_evalueate_LinearLayout = (LinearLayout) view.findViewById(R.id.fragment_evalueate_LinearLayout);
        fragment_evalueate_LinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CourseMyRemarkActivity.class);
                intent.putExtra("isUpdate",false);
                intent.putExtra("courseId",Config.COURSE_ID);
                startActivity(intent);
            }
        });

        // Config.isLogin is read once here, so the row shows the login state as it was when the
        // view was created.
        if(Config.isLogin){
            fragment_evalueate_LinearLayout.setVisibility(View.VISIBLE);
        }else{
            fragment_evalueate_LinearLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化下拉刷新控件
     */
    private void initRefreshLayout() {
        mBGARefreshLayout.setDelegate(this);
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);
        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads page 1 as a refresh, so the list is fetched again after returning
        // from another screen, such as the remark screen.
        mLoadMoreFlag = false;
        mPageNo = 1;
        getCommentsList(mPageSize, 1);

    }

    /**
     * 请求课程评论列表
     */
    void getCommentsList(int pageSize, int pageNo) {
        // The response arrives in onRequestSucceed under HTTP_POST_COMMENT_QUERYCOMMENTLIST.
        CommonRequest order = new CommonRequest("http://train.example/trainweb-service/appCourse/queryCommentList", HttpWhat.HTTP_POST_COMMENT_QUERYCOMMENTLIST.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Course, kpoint, project and relation type all come from static Config fields, so the
        // list follows whatever values those fields hold when the request is built.
        map.put("courseId", Config.COURSE_ID);
        map.put("kpointId", Config.KPONINTID);
        map.put("projectId",Config.PROJECT_ID);
        map.put("relationType",Config.RELATIONTYPE);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String json = gson.toJson(map);
        addRequest(order, json);
    }

    @Override
    protected void onRequestSucceed(int what, String response) {
        // Comment dates are parsed as plain dates, unlike the date-time pattern used when building
        // the request.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
        switch (HttpWhat.valueOf(what)) {
            case HTTP_POST_COMMENT_QUERYCOMMENTLIST:

                try {
                    CommentRespDTO respDTO = gson.fromJson(response, CommentRespDTO.class);
                    Log.w("zzzzdddd","dddddDDDD: "+response);
                    if (respDTO.getSuccess()) {
                        mCommentList = respDTO.getList();
                        mDatasTotal = respDTO.getTotal();

                        // A load-more adds its rows after the existing ones, while a refresh that
                        // has rows replaces them.
                        if (mLoadMoreFlag) {
                            loadMoreData(mCommentList);
                        } else {
                            loadData(mCommentList);
                        }
                        // Runs on every successful refresh, with the page just received, even an
                        // empty one. A load-more keeps the rows already shown.
                        if (!mLoadMoreFlag) {
                            mCommentsAdapter.changeList(mCommentList);
                        }
                    } else {
                        // On an unsuccessful response the server's message is shown and the rows
                        // stay as they were.
                        Utils.showPromptDialog(mPromptmDialog, getContext(), respDTO.getMsg(), "知道了");
                    }
                    // Both indicators are ended for successful and unsuccessful responses, and in
                    // the catch when parsing throws.
                    mBGARefreshLayout.endLoadingMore();
                    mBGARefreshLayout.endRefreshing();
                } catch (JsonSyntaxException e) {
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
     * Null or empty pages add nothing; otherwise mCommentList becomes the list returned by
     * appentToList.
     */
    private void loadMoreData(List<CommentModel> list) {
        if (list != null && list.size() > 0) {
            mCommentList = mCommentsAdapter.appentToList(list);
        }
    }

    /**
     * Replaces rows only when the page has items.
     */
    private void loadData(List<CommentModel> list) {
        if (list != null && list.size() > 0) {
            mCommentsAdapter.changeList(list);
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        // A pull-down always restarts at page 1 and marks the coming response as a refresh.
        mPageNo = 1;
        mLoadMoreFlag = false;
        getCommentsList(mPageSize, mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // The page count rounds up: 13 comments at 6 per page gives 13 % 6 = 1 > 0, so 13 / 6 + 1
        // = 3 pages, while 12 comments gives exactly 2.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {
            mPageTotal = mDatasTotal / mPageSize;
        }

        // With 3 pages, a pull at mPageNo 2 asks for page 3; at mPageNo 3 nothing is requested.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            getCommentsList(mPageSize, mPageNo);
            return true;
        }
        // With no page left, the footer closes with no message and false is returned.
        mBGARefreshLayout.endLoadingMore();
        return false;
    }
}
