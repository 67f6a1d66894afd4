/*
 * Shows a paged news list for the area passed in the "location" intent extra. getInformationList
 * keeps a 1-based page counter: a refresh resets it to 1 and a load-more increments it, and each
 * request asks for 10 items with terminal 1. A first page replaces the shared list and toggles the
 * empty view, a later page appends to it, and a failure rolls the counter back. Tapping a row
 * opens InformationDetailActivity with that item's advisory id.
 */
package train.sr.android.mvvm.main.page;

import android.content.Intent;
import android.view.View;

import com.lorvinix.base.adapter.BaseViewHolder;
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
import train.sr.android.databinding.ActivityInformationBinding;
import train.sr.android.databinding.ItemInformationBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.main.model.NewsModel;
import train.sr.android.mvvm.main.widget.InformationAdapter;

/**
 * description: 资讯
 */

public class InformationActivity extends AbsActivity<ActivityInformationBinding> {
    private InformationAdapter adapter;
    private List<NewsModel> list = new ArrayList<>();

    @Override
    protected String getTilteText() {
        return "资讯";
    }

    @Override
    protected void initView() {
        try {
            // The area is read once here and reused for every refresh and load-more request.
            location = getIntent().getStringExtra("location");
            adapter = new InformationAdapter(list);
            mBinding.rvInformation.setAdapter(adapter);
            mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
                @Override
                public void onActionFinish(RefreshLayout refreshLayout, boolean isLoadMore) {
                    getInformationList(isLoadMore,location);
                }
            });
            adapter.setOnItemClickLisener((NewsModel model, ItemInformationBinding binding, BaseViewHolder<NewsModel, ItemInformationBinding> holder) -> {
                //点击资讯详情列表
                Intent intent = new Intent(this, InformationDetailActivity.class);
                // The id is looked up by layout position in the same list the adapter was built
                // on, so positions match the rows shown.
                intent.putExtra("id", list.get(holder.getLayoutPosition()).getAdvisoryId());
                startActivity(intent);
            });
            // The first load asks for page 1 and shows the loading dialog like every other
            // request.
            getInformationList(false, location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String location;
    /**
     * Holds the page number of the most recent request, starting at 1.
     */
    private int pageNum = 1;

    /**
     * 获取资讯列表
     */
    private void getInformationList(boolean isloadmore, String area) {
        try {
            //页码
            if (isloadmore) {
                // For example, after page 2 has loaded, a load-more requests page 3.
                pageNum++;
            } else {
                pageNum = 1;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", 10);
            map.put("terminal", 1);
            map.put("advisoryArea", area);
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getInformationList(new RequestModel(map)), loadingDialog, new HttpCallback<Pager<NewsModel>>() {
                @Override
                public void onSuccess(Pager<NewsModel> pager) {
                    // A first page, from a refresh or the initial load, ends the refresh and
                    // replaces all rows.
                    if (pager.isFirstPage()) {
                        mBinding.refresh.finishRefresh();
                        list.clear();
                        list.addAll(pager.getList());
                        adapter.notifyDataSetChanged();
                        if (!pager.isHasNextPage()) {//没有更多数据
                            // With only one page, load-more is closed at once, so pulling up
                            // requests nothing further.
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        }
                        //无数据
                        if (list.size() == 0) {
                            mBinding.lnNoList.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.lnNoList.setVisibility(View.GONE);
                        }
                    } else {
                        // A middle page is appended and load-more stays open. The last page is
                        // appended only if it has items, then load-more is closed with no more
                        // data.
                        if (!pager.isLastPage()) {
                            list.addAll(pager.getList());
                            mBinding.refresh.finishLoadMore();
                        } else {
                            if (pager.getList() != null && pager.getList().size() != 0) {
                                list.addAll(pager.getList());
                            }
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFail(String msg, String code) {
                    showToast(msg);
                    // Undoes the increment so the same page is asked for again. For example, if a
                    // load-more from page 2 to 3 fails, pageNum returns to 2 and the next
                    // load-more requests 3. A failed refresh keeps page 1.
                    if (isloadmore && pageNum > 1) {
                        pageNum--;
                    }
                    // Both finish calls are made because the callback does not track whether a
                    // refresh or a load-more started the request.
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishLoadMore();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
