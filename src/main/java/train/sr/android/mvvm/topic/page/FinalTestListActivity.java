/*
 * Lists the current user's final exams and reloads them on several triggers: a pull to refresh or
 * load more, a "login" event carrying a non-null LoginModel, a "final_test_finish" event, and one
 * request at the end of dataObserver. Each request goes through the view model's getFinalTestList,
 * and its result arrives on getFinalTestListLiveData. On success the data goes to
 * setFinalTestList, the empty view is toggled and the adapter, built on the view model's
 * finalTestList, is redrawn.
 */
package train.sr.android.mvvm.topic.page;

import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.callback.RefreshListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivityFinalTestListBinding;
import train.sr.android.mvvm.topic.model.FinalTestModel;
import train.sr.android.mvvm.topic.viewmodel.FinalTestListViewModel;
import train.sr.android.mvvm.topic.widget.FinalTestListAdapter;

import util.fastSP.LoginModel;

/**
 * Document:当前登陆人的结业考试列表
 */
public class FinalTestListActivity extends AbsLifecycleActivity<FinalTestListViewModel, ActivityFinalTestListBinding> {

    FinalTestListAdapter finalTestListAdapter;

    @Override
    protected String getTilteText() {
        return "结业考试";
    }

    @Override
    protected void initView() {
        mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
            @Override
            public void onActionFinish(RefreshLayout refreshLayout, boolean isReresh) {
                // The flag is ignored, so loading more repeats the same full request rather than
                // asking for another page.
                mModel.getFinalTestList();
            }
        });
        finalTestListAdapter = new FinalTestListAdapter(this, mModel.finalTestList);
        mBinding.rvFinalteat.setAdapter(finalTestListAdapter);
    }

    @Override
    protected void dataObserver() {
        mModel.getFinalTestListLiveData().observe(this, res -> {
            res.handler(new BaseResChange<List<FinalTestModel>>() {
                @Override
                public void onSuccess(List<FinalTestModel> data) {
                    // Both refresh and load more are ended because either gesture may have started
                    // this request.
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishLoadMore();
                    mModel.setFinalTestList(data);
                    // lnNoList is shown only when the stored list is empty after the update.
                    if (mModel.finalTestList.size() == 0) {
                        mBinding.lnNoList.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.lnNoList.setVisibility(View.GONE);
                    }
                    finalTestListAdapter.notifyDataSetChanged();
                }

                @Override
                public void onFailure(String code, String error, String httpCode) {
                    // The spinners stop before the base failure handling runs, and then the error
                    // text is shown as a toast.
                    mBinding.refresh.finishRefresh();
                    mBinding.refresh.finishLoadMore();
                    super.onFailure(code, error, httpCode);
                    showToast(error);
                }
            });
        });

        LiveEventBus.get("login", LoginModel.class).observe(this, loginModel -> {
            if (loginModel != null) {
                mModel.getFinalTestList();
            }
        });
        LiveEventBus.get("final_test_finish").observe(this, o -> {
            mModel.getFinalTestList();
        });
        // Loads the list once at start, without waiting for any gesture or event.
        mModel.getFinalTestList();
    }
}
