/*
 * Lists comments for one kpoint page by page and, on the course page, toggles an evaluate button.
 * initView only wires the adapter and refresh callbacks; lazyLoad registers the observers and
 * loads page 1. Every load goes through getCommentList, which resolves the kpoint and records it
 * in listKpointId, and visibleLoad compares against that record to reload when the course page has
 * moved to another kpoint. The comment list lives in the view model and is shared with the
 * adapter.
 */
package train.sr.android.mvvm.course.page;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.model.SmartRes;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.util.FastClickUtil;
import com.lorvinix.util.Pager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentCourseCommentBinding;
import train.sr.android.mvvm.course.model.ClassDetailModel;
import train.sr.android.mvvm.course.model.CourseCommentModel;
import train.sr.android.mvvm.course.viewmodel.CouseViewModel;
import train.sr.android.mvvm.course.viewmodel.PublicCommentViewModel;
import train.sr.android.mvvm.course.widget.CourseCommentAdapter;

/**
 * 课程评价标签: 当前课件的评价, 分页加载. 课件Id由参数 "kpointId" 传入(公开课), 否则取课程页正在播放的课件.
 * 在课程页, 课程学完且未评价时显示评价按钮, 打开 EvaluateDialog.
 */
public class CourseCommentFragment extends AbsLifecycleFragment<PublicCommentViewModel, FragmentCourseCommentBinding> {

    /**
     * Built over the view model's comment list, so rows follow whatever pageDelegate puts in that
     * list.
     */
    private CourseCommentAdapter adapter;

    /**
     * 当前列表所属的课件Id
     */
    private Integer listKpointId;

    @Override
    protected void initView(Bundle bundle) {
        try {
            // The adapter holds the view model's list itself rather than a copy, so changes made
            // through the view model show in the rows.
            adapter = new CourseCommentAdapter(mModel.getCommentData());
            mBinding.rvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.rvComment.setAdapter(adapter);

            // Pull-down asks for the first page and pull-up for the next, both through
            // getCommentList.
            mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
                @Override
                public void onActionFinish(RefreshLayout refreshLayout, boolean isLoadMore) {
                    getCommentList(isLoadMore);
                }
            });

            // Shown only on the course page, once the course is finished and not yet evaluated.
            mBinding.btnConfirm.setText("去评价");
            // Stays hidden until showEvaluate finds the course finished, evaluation allowed and no
            // comment yet.
            mBinding.btnConfirm.setVisibility(View.GONE);
            mBinding.btnConfirm.setOnClickListener(v -> {
                // Taps that FastClickUtil reports as too quick are ignored.
                if (!FastClickUtil.isFastClick()) {
                    toEvaluate();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected boolean needDataShare() {
        return true;
    }

    @Override
    public void lazyLoad() {
        try {
            //评价列表
            mModel.getCommentLiveData().observe(this, res -> res.handler(new BaseResChange<Pager<CourseCommentModel>>() {
                @Override
                public void onSuccess(Pager<CourseCommentModel> pager) {
                    // The page, the shared list and the adapter are handed to pageDelegate
                    // together so the list and its rows stay in step.
                    res.pageDelegate(pager, mModel.getCommentData(), adapter);
                    // The empty view depends only on first-page results.
                    if (pager.isFirstPage()) {
                        showNoList(mModel.getCommentData().size() == 0);
                    }
                }
            }, mBinding.refresh));

            //课程详情: the course page requests it and reports its errors; here it only decides
            // the evaluate button.
            if (getActivity() instanceof CourseActivity) {
                CouseViewModel courseModel = ((CourseActivity) getActivity()).mModel;
                // The button follows each new course detail result; failed or empty results leave
                // it as it was.
                courseModel.getClassDetailLiveData().observe(this, res -> {
                    if (res.state == SmartRes.SUCCESS && res.data != null) {
                        showEvaluate(res.data);
                    }
                });
            }

            // EvaluateDialog posts this after a comment was added.
            LiveEventBus.get("comment").observe(this, o -> getCommentList(false));

            // First load, always from page 1.
            getCommentList(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void visibleLoad() {
        super.visibleLoad();
        // The course page may have moved on to another kpoint since the list was loaded.
        Integer kpointId = getKpointId();
        // Reloads only when a kpoint is known and differs from the listed one: list of kpoint 12
        // while 15 plays reloads, 12 again does nothing.
        if (kpointId != null && !kpointId.equals(listKpointId)) {
            getCommentList(false);
        }
    }

    /**
     * 分页加载评价
     */
    private void getCommentList(boolean isLoadMore) {
        try {
            Integer kpointId = getKpointId();
            if (kpointId == null) {
                // No kpoint yet: nothing to list.
                mBinding.refresh.finishRefresh();
                mBinding.refresh.finishLoadMore();
                showNoList(true);
                return;
            }
            // A different kpoint always starts again from page 1.
            if (!kpointId.equals(listKpointId)) {
                // Otherwise a load-more would append a page of the new kpoint to the old kpoint's
                // comments.
                isLoadMore = false;
            }
            // Recorded before the request, so visibleLoad compares against the kpoint asked for
            // even while the reply is pending.
            listKpointId = kpointId;
            mModel.getCommentList(isLoadMore, kpointId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The "kpointId" argument, else the kpoint the course page is playing, else null.
     */
    private Integer getKpointId() {
        // The argument wins over the course page: a fragment given "kpointId" always lists that
        // kpoint.
        if (getArguments() != null && getArguments().containsKey("kpointId")) {
            return getArguments().getInt("kpointId");
        }
        if (getActivity() instanceof CourseActivity) {
            CouseViewModel courseModel = ((CourseActivity) getActivity()).mModel;
            // A missing view model or video info gives null, which getCommentList treats as
            // nothing to list.
            if (courseModel != null && courseModel.videoInfoModel != null) {
                return courseModel.videoInfoModel.getKpointId();
            }
        }
        return null;
    }

    private void showNoList(boolean isEmpty) {
        if (isEmpty) {
            mBinding.lnNoList.setVisibility(View.VISIBLE);
        } else {
            mBinding.lnNoList.setVisibility(View.GONE);
        }
    }

    /**
     * Same rule as CourseActivity.toPrepareEvalute, for a finished course ("30").
     */
    private void showEvaluate(ClassDetailModel classDetailModel) {
        try {
            // All three must hold: complete state "30", evaluation enabled in the course
            // parameters, and no comment yet; any other case hides the button, and an exception
            // here leaves it as it was.
            if ("30".equals(classDetailModel.getCompleteState())
                    && classDetailModel.getProjectCourseParamBO().isParaIsEvaluate()
                    && !classDetailModel.isCommentState()) {
                mBinding.btnConfirm.setVisibility(View.VISIBLE);
            } else {
                mBinding.btnConfirm.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 课程评价
     */
    private void toEvaluate() {
        try {
            // The button only shows on the course page, which this cast needs; anywhere else the
            // cast throws, the exception is caught and nothing opens.
            CouseViewModel courseModel = ((CourseActivity) getActivity()).mModel;
            // Both the video info and the course detail must be loaded; otherwise the tap does
            // nothing.
            if (courseModel.videoInfoModel != null && courseModel.classDetailModel != null) {
                EvaluateDialog evaluateDialog = new EvaluateDialog();
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", courseModel.videoInfoModel);
                bundle.putSerializable("class", courseModel.classDetailModel);
                evaluateDialog.setArguments(bundle);
                // Shown with the child fragment manager, so the dialog belongs to this fragment.
                evaluateDialog.show(getChildFragmentManager(), "EvaluateDialog");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
