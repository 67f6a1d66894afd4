/*
 * Lists the user's study-hour records page by page and opens a project's report. Pull-down refresh
 * and the first load fetch page 1 and replace the list, while pull-up fetches the next page and
 * appends to it. Both paths share `pageNum` and the `list` that the adapter renders. Tapping a row
 * first asks for storage permission, then requests a report URL for that row's project. It then
 * starts `StudyTimeDetailActivity` with the project name and that URL.
 */
package train.sr.android.mvvm.mine.page;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lorvinix.base.model.RequestModel;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.http.HttpCallback;
import com.lorvinix.http.SingleHttp;
import com.lorvinix.util.FastClickUtil;
import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import train.sr.android.base.AbsActivity;
import train.sr.android.databinding.ActivityStudyTimeBinding;
import train.sr.android.http.ApiService;
import train.sr.android.mvvm.mine.model.StudyTimeModel;
import train.sr.android.mvvm.mine.widget.StudyTimeAdapter;
import train.sr.android.util.RxPermmisionUtil;

public class StudyTimeActivity extends AbsActivity<ActivityStudyTimeBinding> {

    /**
     * The adapter is given this same list instance, so changes made here in place show up once
     * `notifyDataSetChanged` is called.
     */
    private List<StudyTimeModel> list=new ArrayList<>();
    private StudyTimeAdapter adapter;
    /**
     * 1-based page index. It is raised before a load-more request, reset to 1 on refresh, and
     * lowered again if a load-more fails.
     */
    private int pageNum =1;
    @Override
    protected String getTilteText() {
        return "学时证明";
    }

    @Override
    protected void initView() {
        try {
            adapter=new StudyTimeAdapter(list);
            mBinding.rvComment.setAdapter(adapter);
            mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
                @Override
                public void onActionFinish(RefreshLayout refreshLayout, boolean isLoadMore) {
                    getStudyTimeList(isLoadMore);
                }
            });
            // The row is looked up by `holder.getLayoutPosition()` at click time, and the report
            // request runs only from the permission callback.
            adapter.setOnItemClickLisener((data, viewBinding, holder) -> {
                if (!FastClickUtil.isFastClick())
                RxPermmisionUtil.getActivityPermission(StudyTimeActivity.this,()->getStudyReport(list.get(holder.getLayoutPosition())),Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            });

            // The first load goes through the refresh path, so `pageNum` starts at 1.
            getStudyTimeList(false);
        }catch (Exception e){
            e.printStackTrace();
        }

    }



    private void getStudyTimeList(boolean isLoadMore){
        try {
            // Example: with pages 1 and 2 loaded, `pageNum` is 2; a load-more requests page 3, and
            // if that fails `onFail` brings it back to 2.
            if (isLoadMore){
                pageNum++;
            }else {
                pageNum =1;
            }
            Map<String, Object> map = new HashMap<>();
            map.put("pageNum", pageNum);
            map.put("pageSize", 10);
            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getStudyTimeList(new RequestModel(map)), loadingDialog, new HttpCallback<Pager<StudyTimeModel>>() {
                @Override
                public void onSuccess(Pager<StudyTimeModel> data) {
                    // The branch follows the server's first-page flag, not the local `pageNum`. A
                    // first page replaces everything already in the list.
                    if (data.isFirstPage()){
                        mBinding.refresh.finishRefresh();
                        list.clear();
                        list.addAll(data.getList());
                        adapter.notifyDataSetChanged();
                        // If the first page is also the only page, load-more is switched off right
                        // away.
                        if (!data.isHasNextPage()){
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        }

                        // The empty-state view is only toggled here, so it reflects the first page
                        // alone.
                        if (list.size() == 0) {
                            mBinding. lnNoList.setVisibility(View.VISIBLE);
                        } else {
                            mBinding. lnNoList.setVisibility(View.GONE);
                        }


                    }else {
                        if (!data.isLastPage()){
                            list.addAll(data.getList());
                            mBinding.refresh.finishLoadMore();
                        }else {
                            // The last page may come back null or empty; in either case nothing is
                            // appended, but load-more is still closed.
                            if (data.getList()!=null && data.getList().size()!=0){
                                list.addAll(data.getList());
                            }
                            mBinding.refresh.finishLoadMoreWithNoMoreData();
                        }
                        adapter.notifyDataSetChanged();
                    }

                }

                @Override
                public void onFail(String errMsg, String code) {
                    showToast(errMsg);
                    if (isLoadMore){
                        pageNum--;
                    }
                    // Both finish calls are made so that whichever indicator, refresh or
                    // load-more, is running gets stopped.
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishLoadMore();
                }
            });


        }catch (Exception e){
            e.printStackTrace();
        }
    }








    private void getStudyReport(StudyTimeModel data){
        try {
            Map<String, Object> map = new HashMap<>();
            // Only the project id is sent. The string returned on success is passed on unchanged
            // as the `url` extra.
            map.put("projectId", data.getProjectId());

            SingleHttp.http(((ApiService) SingleHttp.getApiService()).getStudyReport(new RequestModel(map)), loadingDialog, new HttpCallback<String>() {

                @Override
                public void onSuccess(String model) {
                    Intent intent = new Intent(StudyTimeActivity.this, StudyTimeDetailActivity.class);
                    intent.putExtra("projectName", data.getProjectName());
                    intent.putExtra("url", model);
                    startActivity(intent);

                }

                @Override
                public void onFail(String errMsg, String code) {
                    showToast(errMsg);
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
