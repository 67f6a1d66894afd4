/*
 * Lists mock exams, with a search box, paging and a filter screen. Every reload goes through the
 * view model's getSimulationList(flag, search text). Its paged result arrives on
 * getSimulationLiveData and is merged by pageDelegate into the view model's list, which the
 * adapter is built on. The "筛选" button opens SimulationQueryActivity with the current filter
 * state, and onActivityResult writes the returned state back into the view model before reloading.
 * Tapping an exam opens TopicActivity for that paper.
 */
package train.sr.android.mvvm.topic.page;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.hjq.bar.TitleBar;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleActivity;
import train.sr.android.databinding.ActivitySimulationBinding;
import train.sr.android.mvvm.topic.model.AreaIndustryTreeModel;
import train.sr.android.mvvm.topic.model.AreaOccupationTreeModel;
import train.sr.android.mvvm.topic.model.AreaPostListModel;
import train.sr.android.mvvm.topic.model.AreaTrainLevelListModel;
import train.sr.android.mvvm.topic.model.SimulationModel;
import train.sr.android.mvvm.topic.model.TopicParamModel;
import train.sr.android.mvvm.topic.viewmodel.SimulationViewModel;
import train.sr.android.mvvm.topic.widget.SimulationAdapter;

/**
 * Document:模拟考试列表
 */
public class SimulationActivity extends AbsLifecycleActivity<SimulationViewModel, ActivitySimulationBinding> {

    SimulationAdapter adapter;

    @Override
    protected void customTitleBar(TitleBar mTitleBar) {
        // Keeps the base title bar setup, then adds the filter entry on the right.
        super.customTitleBar(mTitleBar);
        mTitleBar.setTitle("模拟考试");
        mTitleBar.setRightTitle("筛选");
        mTitleBar.setRightIcon(R.mipmap.simulation_activity_right_image);
        mTitleBar.setRightColor(ContextCompat.getColor(this, R.color.statusBarColor));
        mTitleBar.setRightSize(0, SizeUtils.dp2px(13));

        mTitleBar.getRightView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every filter field held in the view model is sent along, so the filter screen
                // opens with the choices already made. Its answer comes back to onActivityResult
                // under QUERY_CHOICE_RESULT.
                Intent intent = new Intent();
                intent.setClass(SimulationActivity.this, SimulationQueryActivity.class);
                intent.putExtra("choiceMapStr", mModel.choiceMapStr);
                intent.putExtra("dialogChoiceMapStr", mModel.dialogChoiceMapStr);
                intent.putExtra("topIndex", mModel.topIndex);
                intent.putExtra("postModel", mModel.postModel);
                intent.putExtra("industryModel", mModel.industryModel);
                intent.putExtra("occupationModel", mModel.occupationModel);
                intent.putExtra("trainLevelModel", mModel.trainLevelModel);
                intent.putExtra("queryResult", mModel.queryResult);
                startActivityForResult(intent, QUERY_CHOICE_RESULT);
            }
        });
    }

    @Override
    protected String getTilteText() {
        return "模拟考试";
    }

    @Override
    protected void initView() {
        adapter = new SimulationAdapter(mModel.getSimulationList());
        mBinding.rvSimulation.setAdapter(adapter);
        mBinding.etQuery.addTextChangedListener(new editTextChange() {
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit of the search text reloads the list with false and the new text,
                // without waiting for typing to finish.
                mModel.getSimulationList(false, getText(mBinding.etQuery));
            }
        });
        mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
            @Override
            public void onActionFinish(RefreshLayout refreshLayout, boolean isRefresh) {
                // The refresh layout's boolean is passed straight through as the first argument,
                // together with the current search text.
                mModel.getSimulationList(isRefresh, getText(mBinding.etQuery));
            }
        });
        adapter.setOnItemClickLisener((model, binding, holder) -> {
            // Builds the parameters for the tapped exam: paper type "10", the item's paper id as a
            // string, and analysis enabled. They are then handed to TopicActivity as the "tp"
            // extra.
            TopicParamModel tp = new TopicParamModel();
            tp.setPaperType("10");
            tp.setPaperId(String.valueOf(model.getPaperId()));
            tp.setAnalysis(true);

            Intent intent = new Intent(this, TopicActivity.class);
            intent.putExtra("tp", tp);
            startActivity(intent);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the filter screen that ended with RESULT_OK is applied; any other
        // result leaves the filter state and the list unchanged.
        if (requestCode == QUERY_CHOICE_RESULT && resultCode == RESULT_OK) {
            mModel.trainTypeId = data.getStringExtra("trainTypeId");
            mModel.postModel = (AreaPostListModel) data.getSerializableExtra("postModel");
            mModel.industryModel = (AreaIndustryTreeModel) data.getSerializableExtra("industryModel");
            mModel.occupationModel = (AreaOccupationTreeModel) data.getSerializableExtra("occupationModel");
            mModel.trainLevelModel = (AreaTrainLevelListModel) data.getSerializableExtra("trainLevelModel");
            mModel.choiceMapStr = data.getStringExtra("choiceMapStr");
            mModel.dialogChoiceMapStr = data.getStringExtra("dialogChoiceMapStr");
            // topIndex falls back to -1 when the filter screen sent none.
            mModel.topIndex = data.getIntExtra("topIndex", -1);
            // Marks that a filter has been applied; this flag is sent back to the filter screen
            // the next time it opens.
            mModel.queryResult = true;
            mModel.getSimulationList(false, getText(mBinding.etQuery));
        }
    }

    @Override
    protected void dataObserver() {
        mModel.getSimulationLiveData().observe(this, res -> {
            res.handler(new BaseResChange<Pager<SimulationModel>>() {
                @Override
                public void onSuccess(Pager<SimulationModel> data) {
                    try {
                        // pageDelegate updates the view model's list and the adapter from the
                        // page. If it throws, the exception is printed and the empty view is left
                        // as it was.
                        res.pageDelegate(data, mModel.getSimulationList(), adapter);
                        if (mModel.getSimulationList().size() == 0) {
                            mBinding.lnNoList.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.lnNoList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(String code, String error, String httpCode) {
                    super.onFailure(code, error, httpCode);
                }
            }, mBinding.refresh);
        });
        // The first load at start uses false and whatever search text is present.
        mModel.getSimulationList(false, getText(mBinding.etQuery));
    }

    /**
     * Request code that ties the filter screen's result to onActivityResult.
     */
    private static final int QUERY_CHOICE_RESULT = 1001;
}
