/*
 * Lists comments in a RecyclerView with pull-to-refresh and load-more paging. Each resume or
 * pull-down resets to page one and posts a request for a page of six items. The reply, handled in
 * onRequestSucceed, either replaces the adapter's list or, when mLoadMoreFlag was set by a
 * load-more gesture, appends to it. The total count from the last successful reply decides whether
 * another page exists. An entry bar for writing a comment is shown only to users who are both
 * logged in and authenticated, and it opens the remark activity.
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

//课程详情的评价
public class OpenEvaluateFragment extends TrainCommonFragment implements BGARefreshLayout.BGARefreshLayoutDelegate {


    private RecyclerView mCommentRecyclerView;
    BGARefreshLayout mBGARefreshLayout;
    CourseCommentListAdapter mCommentsAdapter;
    List<CommentModel> mCommentList;
    List<String> badList;
    /**
     * Total comment count reported by the server. It stays 0 until a successful reply arrives, so
     * load-more offers nothing before the first page.
     */
    int mDatasTotal ;
    int mPageTotal;
    /**
     * True while the outstanding request is a load-more, which tells the reply handler to append
     * rather than replace. Every refresh path sets it back to false.
     */
    boolean mLoadMoreFlag=false;
    /**
     * Number of the last page requested, starting at 1. Only load-more increases it.
     */
    int mPageNo =1;
    int mPageSize =6;

    public OpenEvaluateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        final  View view =inflater.inflate(R.layout.fragment_evaluate,container,false);
        init(view);
        return view;
    }

    private void init(View view){

        mCommentRecyclerView = view.findViewById(R.id.fragment_evalueate_courseRecyclerView);

        mBGARefreshLayout = view.findViewById(R.id.fragment_evalueate_BGARefreshLayout);

        mCommentsAdapter =new CourseCommentListAdapter(getContext(),false);
        LinearLayoutManager mLinearLayoutManager =new LinearLayoutManager(getContext());
        mCommentRecyclerView.setLayoutManager(mLinearLayoutManager);
        mCommentRecyclerView.setAdapter(mCommentsAdapter);
        mCommentsAdapter.setOnClickListener(new RecycleBaseAdapter.onItemClickListener<CommentModel>() {
            @Override
            public void onItemClick(int position, CommentModel data) {

            }
        });

        initRefreshLayout();

        LinearLayout commentLinearLayout = view.findViewById(R.id.fragment_evalueate_LinearLayout);
        // Both Config flags are read only here, when the view is built, so the bar's visibility is
        // not updated until the view is created again.
        if(Config.isLogin&&Config.isAuthent) {
            commentLinearLayout.setVisibility(View.VISIBLE);
        }else {
            commentLinearLayout.setVisibility(View.GONE);
        }

        commentLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent  = new Intent(getContext(),CourseMyRemarkActivity.class);
                // Opens the remark screen with isUpdate false for Config.COURSE_ID, while the list
                // itself is queried by Config.KPONINTID.
                intent.putExtra("isUpdate",false);
                intent.putExtra("courseId",Config.COURSE_ID);

                startActivity(intent);
            }
        });

    }

    private  void initRefreshLayout() {
        mBGARefreshLayout.setDelegate(this);

        // 为BGARefreshLayout 设置刷新UI
        BGARefreshViewHolder refreshViewHolder = new BGANormalRefreshViewHolder(getContext(), true);

        mBGARefreshLayout.setRefreshViewHolder(refreshViewHolder);
        refreshViewHolder.setLoadingMoreText("加载中");
        refreshViewHolder.setLoadMoreBackgroundColorRes(R.color.colorBlue);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resetting here makes each return to the fragment reload from the first page and replace
        // the list, dropping any pages appended earlier.
        mLoadMoreFlag =false;
        mPageNo = 1;
        getCommentsList(mPageSize,1);
    }

    void getCommentsList(int pageSize, int pageNo) {
        CommonRequest request = new CommonRequest("http://train.example/trainweb-service/appCourse/queryCommentList", HttpWhat.HTTP_POST_COMMENT_QUERYCOMMENTLIST.getValue(), RequestMethod.POST);
        Map<String, Object> map = new HashMap<>();
        map.put("kpointId", Config.KPONINTID);
        map.put("pageNo", pageNo);
        map.put("pageSize", pageSize);
        String params = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create().toJson(map);
        addRequest(request, params);
    }

    private void loadMoreData(List<CommentModel> datas){

        if(datas!=null&&datas.size()>0){
            // Appends to what the adapter already holds and keeps the list it returns in
            // mCommentList. An empty or null page appends nothing.
            mCommentList = mCommentsAdapter.appentToList(datas);
        }
    }

    private void loadData(List<CommentModel> datas){

        if(datas!=null&&datas.size()>0){
            mCommentsAdapter.changeList(datas);
        }
    }


    @Override
    protected void onRequestSucceed(int what, String jsonResponse) {
        // This parser expects dates as yyyy-MM-dd, a shorter format than the one used to build
        // request bodies, so date fields in the reply must match it.
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd").create();
            switch (HttpWhat.valueOf(what)) {
                case HTTP_POST_COMMENT_QUERYCOMMENTLIST:
                    try {
                        CommentRespDTO commentRespDTO = gson.fromJson(jsonResponse, CommentRespDTO.class);
                        Log.w("zzzzdddd", "dddddDDDD: "+jsonResponse );
                        if (commentRespDTO.getSuccess()) {
                            mCommentList = commentRespDTO.getList();
                            mDatasTotal = commentRespDTO.getTotal();
                            if (mLoadMoreFlag) {
                                loadMoreData(mCommentList);
                            } else {
                                loadData(mCommentList);
                            }

                            // For a replace, changeList runs a second time with the same list.
                            // Unlike the call in loadData, this one is not skipped when the page
                            // is empty, so an empty first page still reaches the adapter.
                            if (!mLoadMoreFlag) {
                                mCommentsAdapter.changeList(mCommentList);
                            }
                        } else {
                            // On a reply that reports failure, the list is left as it was and the
                            // server's message is shown in the base class's prompt dialog.
                            Utils.showPromptDialog(mPromptmDialog, getContext(), commentRespDTO.getMsg(), "知道了");
                        }
                        // Both indicators are stopped whichever gesture started the request, and
                        // the JSON-error branch does the same, so neither spinner is left running
                        // after such a reply.
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();

                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                        mBGARefreshLayout.endLoadingMore();
                        mBGARefreshLayout.endRefreshing();
                    }

                    break;

                default:
                    super.onRequestSucceed(what, jsonResponse);
                    break;
            }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        mPageNo = 1;
        mLoadMoreFlag = false;
        getCommentsList(mPageSize,mPageNo);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {

        // Rounds the page count up. With 13 comments and 6 per page, 13 % 6 is 1, so the total is
        // 13 / 6 + 1 = 3 pages; with 12 comments it is exactly 2.
        if (mDatasTotal % mPageSize > 0) {
            mPageTotal = mDatasTotal / mPageSize + 1;
        } else {

            mPageTotal = mDatasTotal / mPageSize;

        }

        // With mPageNo at 1 and 3 pages, the page number becomes 2 and the flag is set before the
        // request so that its reply is appended. Returning true keeps the footer showing until the
        // reply ends it.
        if (mPageTotal > mPageNo) {
            mPageNo++;
            mLoadMoreFlag = true;
            getCommentsList(mPageSize, mPageNo);
            return true;
        } else {
            // The footer is stopped and false is returned, telling the layout that no further page
            // is being loaded.
            mBGARefreshLayout.endLoadingMore();
            return false;
        }
    }
}
