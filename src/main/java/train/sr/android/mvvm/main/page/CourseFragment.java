/*
 * Runs the home course page. It builds a status-layout manager for the loading, no-login, no-auth,
 * no-course and failure states, plus two lists: a horizontal "later study" row and a course detail
 * list. It then observes view-model LiveData for the class list, course pages, later items, lesson
 * totals and login state. initView registers every observer and finally calls updataLoginModel.
 * Each login-state emission runs pageStatusChange, which either shows a no-login or no-auth layout
 * or fires the three fetches: later items, first course page and lesson totals. The same three
 * fetches are repeated from the retry button, the refresh listener, the class picker and the
 * "refresh_course_list" event. The view-model flags showSucces, hasNextPage, firstInCourse and
 * clickRefresh are shared with those paths and decide whether refreshing runs and whether the
 * loading placeholder appears.
 */
package train.sr.android.mvvm.main.page;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lorvinix.base.adapter.BaseViewHolder;
import com.lorvinix.callback.RefreshListener;
import com.lorvinix.callback.StatusCustomLisener;
import com.lorvinix.util.FastClickUtil;
import com.lorvinix.util.Pager;
import com.lorvinix.widget.statusview.StatusLayoutManager;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import train.sr.android.R;
import train.sr.android.base.AbsLifecycleFragment;
import train.sr.android.databinding.FragmentCourseBinding;
import train.sr.android.databinding.ItemLaterStudyBinding;
import train.sr.android.mvvm.course.page.CourseActivity;
import train.sr.android.mvvm.login.page.IdCardBindActivity;
import train.sr.android.mvvm.login.page.LoginActivity;
import train.sr.android.Model.ClassModel;
import train.sr.android.mvvm.main.model.CourseDetailModel;
import train.sr.android.mvvm.main.model.CourseLaterModel;
import train.sr.android.mvvm.main.model.SumLessonModel;
import train.sr.android.mvvm.main.viewmodel.MainViewModel;
import train.sr.android.mvvm.main.widget.CourseLaterAdapter;
import train.sr.android.mvvm.main.widget.CourseListAdapter;
import train.sr.android.mvvm.scan.page.ScanActivity;
import train.sr.android.util.PopupUtil;
import train.sr.android.util.RxPermmisionUtil;

import util.fastSP.LoginModel;

/**
 * description: 首页-课程Fragment
 */

public class CourseFragment extends AbsLifecycleFragment<MainViewModel, FragmentCourseBinding> {
    CourseLaterAdapter courseLaterAdapter;
    CourseListAdapter courseListAdapter;
    StatusLayoutManager manager;

    //数据共享
    @Override
    protected boolean needDataShare() {
        return true;
    }

    /**
     * Intentionally empty: loading is started by updataLoginModel at the end of initView and again
     * by visibleLoad.
     */
    @Override
    public void lazyLoad() {
    }

    @Override
    protected void initView(Bundle view) {
        // Setup runs inside one try, so an exception prints its stack trace and skips every setup
        // step after the failing one.
        try {
            /**
             * 课程选择班级
             */
            mBinding.btnCourseSelect.setOnClickListener(v -> {
                // The class picker is not opened here; it is shown only from the getClassList
                // observer below, when a successful result arrives.
                mModel.getClassData();
            });
            /**
             * 扫码
             */
            mBinding.btnScanCode.setOnClickListener(v -> toScanCode());
            /**
             * StatusLayoutManager是多种页面状态管理的辅助类
             * 加载中
             * 加载成功
             * 加载失败
             * 自定义
             */
            manager = new StatusLayoutManager.Builder(mBinding.courseContent)
                    .setOnStatusChildClickListener(new StatusCustomLisener() {
                        @Override
                        public void onCustomerChildClick(View customLayout) {
                            // Dispatches on the clicked child's id. Each id is one passed to
                            // showCustomLayout: btn_login with status_nologin, btn_auth with
                            // status_noauth, btn_incourse with status_nocourse, and rela_refresh
                            // with status_on_failure.
                            switch (customLayout.getId()) {
                                case R.id.btn_login://去登录
                                    toLogin();
                                    break;
                                case R.id.btn_auth://去认证
                                    toAuthrization();
                                    break;
                                case R.id.btn_incourse://点击扫码
                                    toScanCode();
                                    break;
                                // Retry repeats the three fetches used after login, but unlike
                                // pageStatusChange it does not reset the class model, so the
                                // currently chosen class filter is kept.
                                case R.id.rela_refresh://加载失败的时候点击刷新按钮
                                    //判断是否已登录(数据共享)
                                    if (mModel.getLoginModel()!= null) {
                                        //获取稍后学习数据
                                        mModel.getClassLater();
                                        //获取课程详情列表
                                        mModel.getClassDetail(false);
                                        //获取累计学时数量
                                        mModel.getLesson();
                                    } else {
                                        //未登录
                                        manager.showCustomLayout(R.layout.status_nologin, new int[]{R.id.btn_login});
                                    }
                                    break;
                            }
                        }
                    })
                    .build()
            ;
            //占位图
            manager.showLoadingLayout();
            /**
             * 稍后学习list
             */
            courseLaterAdapter = new CourseLaterAdapter(mModel.getCourseLaterlData());
            //创建默认的线性LayoutManager
            LinearLayoutManager linearLaterStudy = new LinearLayoutManager(getActivity());
            //水平列表
            linearLaterStudy.setOrientation(LinearLayoutManager.HORIZONTAL);
            // The later-study row scrolls sideways, while the course list keeps whatever layout
            // manager it already has.
            mBinding.recyLateStudy.setLayoutManager(linearLaterStudy);
            mBinding.recyLateStudy.setAdapter(courseLaterAdapter);
            //RecycleView的点击事件
            courseLaterAdapter.setOnItemClickLisener((CourseLaterModel model, ItemLaterStudyBinding binding, BaseViewHolder<CourseLaterModel, ItemLaterStudyBinding> holder) ->
                    RxPermmisionUtil.getFragmentPermission(CourseFragment.this, () -> {
                        Intent intent = new Intent(getActivity(), CourseActivity.class);
                        intent.putExtra("model", model);
                        // Type 1 marks an entry opened from the later-study row; the course list
                        // below passes 2 for the same CourseActivity.
                        intent.putExtra("type", 1);
                        startActivity(intent);
                    }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})//申请摄像头，读写权限
            );
            /**
             * 课程详情列表
             */
            courseListAdapter = new CourseListAdapter(mModel.getCourseDetailData());
            mBinding.recyCourseList.setAdapter(courseListAdapter);
            //RecycleView的点击事件
            courseListAdapter.setOnItemClickLisener((model, binding, holder) -> {
                //判断是否可以点击
                if (model.getIsStart() != null && model.getIsStart()) {
                    // Only a course whose isStart is non-null and true opens; a null value counts
                    // as not started and shows the course's own not-started message. This list
                    // asks through getCameraPermission with the activity, while the later row asks
                    // for three permissions through the fragment.
                    RxPermmisionUtil.getCameraPermission(getActivity(), () -> {
                        Intent intent = new Intent(getActivity(), CourseActivity.class);
                        intent.putExtra("model", model);
                        intent.putExtra("type", 2);
                        startActivity(intent);
                    });
                } else {
                    showToast(model.getNotStartMessage());
                }
            });
            /**
             * 下拉刷新&上拉加载
             */
            mBinding.refresh.setOnRefreshLoadMoreListener(new RefreshListener() {
                @Override
                public void onActionFinish(RefreshLayout refreshLayout, boolean isLoadMore) {
                    Log.e("ZTC", "isloadmored:" + isLoadMore);
                    // While showSucces is false, after an empty first page or a failure,
                    // pull-to-refresh and load-more request nothing here; the retry button, the
                    // class picker, the refresh event or a login emission must reload instead.
                    if (mModel.showSucces) {
                        //上拉不可加载
                        if (isLoadMore && !mModel.hasNextPage) {
                            // Loading more past the last known page only closes load-more.
                            // Otherwise the later row and lesson totals are refetched too, even on
                            // a load-more, and getClassDetail gets isLoadMore to choose the next
                            // page or the first page.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            //获取稍后学习数据
                            mModel.getClassLater();
                            //获取课程详情列表
                            mModel.getClassDetail(isLoadMore);
                            //获取累计学时数量
                            mModel.getLesson();
                        }
                    }
                }
            });
            //当前班级列表
            mModel.getClassList().observe(this, res -> res.handler(new BaseResChange<List<ClassModel>>() {
                @Override
                public void onSuccess(List<ClassModel> classModels) {
                    //手动添加全部
                    classModels.add(0, new ClassModel("全部"));
                    // "全部" was inserted at index 0 of the received list, so it is the first option
                    // offered. Choosing any entry stores it as the current class, shows its
                    // project name and reloads the course list, later row and lesson totals for
                    // it.
                    PopupUtil.showPicker(classModels, "选择班级", getActivity(), model -> {
                        mBinding.tvCourseName.setText(model.getProjectName());
                        //viewmodel设置当前班级
                        mModel.setClassModel(model);
                        //刷新课程列表
                        mModel.getClassDetail(false);
                        //刷新稍后学习
                        mModel.getClassLater();
                        //刷新学时
                        mModel.getLesson();
                    });
                }
            }));
            /**
             * 课程详情列表数据
             * 默认刷新
             */
            mModel.getClassDetailData().observe(this, res -> res.handler(new BaseResChange<Pager<CourseDetailModel>>() {
                @Override
                public void onSuccess(Pager<CourseDetailModel> pager) {
                    // Saved before paging so the refresh listener can tell whether another
                    // load-more is allowed.
                    mModel.hasNextPage = pager.isHasNextPage();
                    res.pageDelegate(pager, mModel.getCourseDetailData(), courseListAdapter);
                    // The status layout changes only for a first page. For example, a first page
                    // with 0 items shows status_nocourse and sets showSucces false, which stops
                    // the refresh listener from fetching; pages after the first never switch the
                    // layout.
                    if (pager.isFirstPage()) {
                        if (pager.getList().size() != 0) {//数据不为空
                            manager.showSuccessLayout();
                            mModel.showSucces = true;
                        } else {
                            mModel.showSucces = false;
                            //没有数据的提示图
                            manager.showCustomLayout(R.layout.status_nocourse, new int[]{R.id.btn_incourse});
                        }
                    }
                }

                @Override
                public void onFailure(String code, String msg, String detailMsg) {
                    super.onFailure(code, msg, detailMsg);
                    // Any failed page, first or later, replaces the content with the failure
                    // layout, whose rela_refresh child triggers the retry branch above.
                    mModel.showSucces = false;
                    manager.showCustomLayout(R.layout.status_on_failure, new int[]{R.id.rela_refresh});
                }
            }, mBinding.refresh));
            /**
             * 稍后学习
             */
            mModel.getClassLaterData().observe(this, res -> res.handler(new BaseResChange<Pager<CourseLaterModel>>() {
                @Override
                public void onSuccess(Pager<CourseLaterModel> pager) {
                    //数据不为空就显示，为空不显示
                    if (pager.getList().size() != 0) {
                        // A non-empty result shows the row and replaces the backing list. An
                        // empty result hides the row and clears the list, so stale entries are not
                        // shown.
                        mBinding.linLater.setVisibility(View.VISIBLE);
                        mModel.getCourseLaterlData().clear();
                        mModel.getCourseLaterlData().addAll(pager.getList());
                        courseLaterAdapter.notifyDataSetChanged();
                    } else {
                        mBinding.linLater.setVisibility(View.GONE);
                        mModel.getCourseLaterlData().clear();
                        courseLaterAdapter.notifyDataSetChanged();
                    }
                }
            }));
            /**
             * 累计课时刷新
             */
            mModel.getLessonData().observe(this, res -> res.handler(new BaseResChange<SumLessonModel>() {
                @Override
                public void onSuccess(SumLessonModel model) {
                    // A null result leaves the previous totals on screen; otherwise each count is
                    // shown with the 课时 suffix, e.g. 12 becomes "12课时".
                    if (model != null) {
                        mBinding.tvCourseTotal.setText(model.getSumLessonNum() + "课时");
                        mBinding.tvCourseComplete.setText(model.getSumStudyLessonNum() + "课时");
                    }
                }
            }));
            /**
             * 监听登录状态
             */
            mModel.loginData.observe(this, loginModel -> {
                // Every login-state value, including null for logged out, re-evaluates the whole
                // page state.
                pageStatusChange(loginModel);
            });
            // This app-wide event reloads the three data sets only while a login model exists; its
            // payload is ignored.
            LiveEventBus.get("refresh_course_list")
                    .observe(this, new Observer() {
                        @Override
                        public void onChanged(@Nullable Object o) {
                            if (mModel.getLoginModel() != null) {
                                //获取稍后学习数据
                                mModel.getClassLater();
                                //获取课程详情列表
                                mModel.getClassDetail(false);
                                //获取累计学时数量
                                mModel.getLesson();
                            }
                        }
                    });
            // Called last, after the status manager, adapters and all observers exist. visibleLoad
            // calls it again each time the page becomes visible.
            mModel.updataLoginModel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 去登录
     */
    public void toLogin() {
        // FastClickUtil drops rapid repeated taps so the activity is not started twice.
        if (!FastClickUtil.isFastClick()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        }
    }

    /**
     * 去认证
     */
    public void toAuthrization() {
        if (!FastClickUtil.isFastClick()) {
            startActivity(new Intent(getActivity(), IdCardBindActivity.class));
        }
    }

    /**
     * 去扫码
     */
    public void toScanCode() {
        // Guarded against rapid taps like the other navigation methods; ScanActivity is started
        // from the callback handed to RxPermmisionUtil together with the camera and storage
        // permissions.
        if (!FastClickUtil.isFastClick()) {
            //申请权限
            RxPermmisionUtil.getFragmentPermission(this, () -> {
                Intent intent = new Intent(getContext(), ScanActivity.class);
                startActivity(intent);
            }, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    /**
     * 切换到首页-刷新
     */
    @Override
    public void visibleLoad() {
        //首页可以刷新了
        mModel.clickRefresh = true;
        // clickRefresh is set first so that pageStatusChange keeps the current content visible
        // instead of flashing the loading placeholder during this reload.
        mModel.updataLoginModel();
    }

    /**
     * Picks the page state for a login value. The loading layout appears only when neither
     * firstInCourse nor clickRefresh is set. For example, on first entry firstInCourse is true and
     * initView already showed loading, so nothing more is shown; firstInCourse is then cleared, so
     * a later emission that does not come from visibleLoad shows loading. Both flags end up false.
     */
    public void pageStatusChange(LoginModel loginModel) {
        try {
            Log.e("pageStatusChange","刷新了");
            if (mModel.firstInCourse || mModel.clickRefresh) {

            } else {
                //加载中
                manager.showLoadingLayout();
            }
            //第一次进入设置为非首页刷新
            mModel.firstInCourse = false;
            if (loginModel != null) {
                //已登录
                if (loginModel.getAuthentication().equals("") || loginModel.getAuthentication().equals("10")) {//未认证
                    mModel.showSucces = false;
                    manager.showCustomLayout(R.layout.status_noauth, new int[]{R.id.btn_auth});
                } else {
                    //设置为全部班级
                    mModel.setClassModel(null);
                    mBinding.tvCourseName.setText("全部");
                    //获取稍后学习数据
                    mModel.getClassLater();
                    //获取课程详情列表
                    mModel.getClassDetail(false);
                    //获取累计学时数量
                    mModel.getLesson();
                }
            } else {
                //未登录
                mModel.showSucces = false;
                manager.showCustomLayout(R.layout.status_nologin, new int[]{R.id.btn_login});
            }
            // Cleared at the end of every call, so only the emission straight after visibleLoad
            // skips the loading placeholder.
            mModel.clickRefresh=false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
