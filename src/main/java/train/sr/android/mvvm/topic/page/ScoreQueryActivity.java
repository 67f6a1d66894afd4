/*
 * Shows the user's exam score history as a paged list, plus totals. initView wires the refresh
 * layout, attaches the adapter to the shared list, then requests the totals and the first page.
 * getScoreList keeps the current page in pageNum and asks for ten records per page. A first page
 * replaces the list and later pages are appended, while getTestDetail fills three counters.
 */
package train.sr.android.mvvm.topic.page;

import android.view.View;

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
import train.sr.android.databinding.ActivityScoreQueryBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.topic.model.ScoreQueryModel;
import train.sr.android.mvvm.topic.model.TestDetailModel;
import train.sr.android.mvvm.topic.widget.ScoreQueryAdapter;

public class ScoreQueryActivity extends AbsActivity<ActivityScoreQueryBinding> {
    private List<ScoreQueryModel> list = new ArrayList<>();
    private ScoreQueryAdapter adapter;
    /**
     * One-based page counter: a refresh resets it to 1, and a load more moves it on before the
     * request is sent.
     */
    private int pageNum = 1;

    @Override
    protected String getTilteText() {
        return "成绩查询";
    }

    @Override
    protected void initView() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
            @Override
            public void onActionFinish(RefreshLayout refreshLayout, boolean isLoadMore) {
                getScoreList(isLoadMore);
            }
        });
        adapter = new ScoreQueryAdapter(list);
        mBinding.rvQuery.setAdapter(adapter);
        getTestDetail();
        getScoreList(false);
    }

    private void getScoreList(boolean isLoadMore) {
        try {
            if (isLoadMore) {
                pageNum++;
            } else {
                pageNum = 1;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", 10);
            SingleHttp.<Pager<ScoreQueryModel>>http(((ApiService) SingleHttp.getApiService()).getScoreList(new RequestModel(map)), loadingDialog, new HttpCallback<Pager<ScoreQueryModel>>() {
                @Override
                public void onSuccess(Pager<ScoreQueryModel> data) {
                    // A first page replaces the list, so a refresh never leaves old rows behind.
                    // When there is no next page, load more is switched off at once.
                    if (data.isFirstPage()) {
                        mBinding.refresh.finishRefresh();
                        list.clear();
                        list.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        if (!data.isHasNextPage()) {
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        }
                        if (list.size() == 0) {
                            mBinding.lnNoList.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.lnNoList.setVisibility(View.GONE);
                        }
                    } else {
                        // For later pages, a page that is not the last appends its rows and allows
                        // more loading. A last page appends any rows it carries and disables
                        // loading more; an empty or null last page only disables it.
                        if (!data.isLastPage()) {
                            list.addAll(data.getList());
                            mBinding.refresh.finishLoadMore();
                        } else if (data.getList() != null && data.getList().size() != 0) {
                            list.addAll(data.getList());
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        } else {
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(String msg, String code) {
                    showToast(msg);
                    // Rolls back the increment so the next load more asks for the same page again.
                    // For example, on page 2 a failed request moves pageNum from 2 to 3 and back
                    // to 2.
                    if (isLoadMore) {
                        pageNum--;
                    }
                    // Both spinners are stopped because the failed request may have come from
                    // either gesture.
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishLoadMore();
                }
            });
        } catch (Exception e) {
            // An exception thrown while building or sending the request is only printed; the list
            // and the spinners are left as they were.
            e.printStackTrace();
        }
    }

    private void getTestDetail() {
        SingleHttp.http(((ApiService) SingleHttp.getApiService()).getTestDetail(), loadingDialog, new HttpCallback<TestDetailModel>() {
            @Override
            public void onSuccess(TestDetailModel data) {
                mBinding.tvNum.setText(data.getTotalNum() + "次");
                mBinding.tvPass.setText(data.getCompleteNum() + "次");
                // Failed attempts are derived as total minus completed; for example, 5 total and 3
                // completed shows "2次".
                mBinding.tyNoPass.setText((data.getTotalNum() - data.getCompleteNum()) + "次");
            }

            @Override
            public void onFail(String msg, String code) {
                showToast(msg);
            }
        });
    }
}
