/*
 * Shows the user's own course comments as a paged list that reloads from page one on
 * pull-to-refresh and appends the next page on load-more. getStudyTimeList keeps pageNum and the
 * shared list in step with the server's Pager, and the adapter renders that same list instance, so
 * each change to it is followed by notifyDataSetChanged. Tapping a row opens
 * MyCommentDetailActivity with that comment. A "refresh_comment_list" event, which that screen
 * posts after a successful edit, reloads the first page.
 */
package train.sr.android.mvvm.mine.page;

import android.content.Intent;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.RequestModel;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;
import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityMyCommentBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.course.model.CourseCommentModel;
import train.sr.android.mvvm.mine.widget.MyCommentAdapter;

public class MyCommentActivity extends AbsActivity<ActivityMyCommentBinding> {

    private MyCommentAdapter adapter;

    /**
     * Created once and then cleared and refilled in place, never reassigned, because the adapter
     * was built around this instance.
     */
    private List<CourseCommentModel> list = new ArrayList<>();

    /**
     * 1-based index of the last requested page. It is reset to 1 on refresh and incremented on
     * load-more.
     */
    private int pageNum = 1;


    @Override
    protected void initView() {
        adapter = new MyCommentAdapter(list);
        mBinding.rvComment.setAdapter(adapter);

        mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
            @Override
            public void onActionFinish(RefreshLayout refreshLayout, boolean isLoading) {
                // isLoading is true for a load-more and false for a pull-to-refresh, and it
                // chooses between appending and reloading.
                getStudyTimeList(isLoading);
            }
        });

        adapter.setOnItemClickLisener((model, binding, holder) -> {
                    Intent in = new Intent(this, MyCommentDetailActivity.class);
                    // The holder's current layout position indexes list, so the comment passed is
                    // the one now shown at the tapped spot.
                    in.putExtra("entity", list.get(holder.getLayoutPosition()));
                    startActivity(in);
        });
        getStudyTimeList(false);

        // The observer is bound to this activity's lifecycle. The event carries no payload and
        // only forces a page-one reload.
        LiveEventBus.get("refresh_comment_list").observe(this, (Object obj) -> getStudyTimeList(false));
    }


    /**
     * 分页加载我的评价
     */
    private void getStudyTimeList(boolean isLoading) {
        try {
            if (isLoading) {
                // Raised before the request is sent, for example from 2 to 3 to fetch rows 21 to
                // 30 at a page size of 10.
                pageNum++;
            }else {
                pageNum = 1;
            }

            Map<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            params.put("pageSize", 10);

            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getMyCommentList(new RequestModel(params)),
                    loadingDialog,
                    new HttpCallback<Pager<CourseCommentModel>>(){
                        @Override
                        public void onSuccess(Pager<CourseCommentModel> courseCommentModelPager) {
                            // Page one replaces the whole list and ends the refresh. If it is also
                            // the last page, load-more is put into the no-more-data state at once.
                            if (courseCommentModelPager.isFirstPage()){
                                mBinding.refresh.finishRefresh();
                                list.clear();
                                list.addAll(courseCommentModelPager.getList());
                                adapter.notifyDataSetChanged();
                                if (!courseCommentModelPager.isHasNextPage()) {
                                    mBinding.refresh.finishLoadMoreWithNoMoreData();
                                }

                                // The empty view is set only here, since later pages can only add
                                // rows.
                                if (list.size() == 0){
                                    mBinding.lnNoList.setVisibility(View.VISIBLE);
                                }else {
                                    mBinding.lnNoList.setVisibility(View.GONE);
                                }
                            }else{
                                // A middle page is appended and load-more stays open for the next
                                // page.
                                if (!courseCommentModelPager.isLastPage()) {
                                    list.addAll(courseCommentModelPager.getList());
                                    mBinding.refresh.finishLoadMore();
                                }else {
                                    // A last page's rows are added only when its list is non-null
                                    // and non-empty. Either way, load-more then ends in the
                                    // no-more-data state.
                                    if (courseCommentModelPager.getList() != null && courseCommentModelPager.getList().size() != 0){
                                        list.addAll(courseCommentModelPager.getList());
                                    }

                                    mBinding.refresh.finishLoadMoreWithNoMoreData();
                                }
                                adapter.notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void onFail(String msg, String detail) {
                            showToast(msg);
                            // A failed load-more did not load its page, so the next one asks again.
                            if (isLoading && pageNum > 1) {
                                pageNum--;
                            }
                            // Both spinners are stopped whichever gesture started the request.
                            mBinding.refresh.finishRefresh();
                            mBinding.refresh.finishLoadMore();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getTilteText() {
        return "我的评价";
    }
}
